/*
 * Starts the gallery activity under Robolectric with an intent that carries two image URLs and the
 * id and title of a recommended article. It checks that the images list has one child per URL, in
 * intent order, whose content description is that URL, and that the recommended row shows the
 * title. Clicking that row must start the article detail activity with the same id under
 * Navigator's id extra.
 */
package com.torneren.android.feature_gallery

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.StartedScreens
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_gallery.ui.BrowseGalleryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The gallery screen: its images, then the recommended gallery, which opens on a click. */
@RunWith(RobolectricTestRunner::class)
class BrowseGalleryActivityTest {
    private val screens = StartedScreens()

    /**
     * Closes the started screens while Koin still runs, then stops the global Koin context so the
     * next test's application does not meet it.
     */
    @After
    fun stopKoinOfThisTest() {
        screens.close()
        stopKoin()
    }

    @Test
    fun galleryShowsItsImagesAndTheRecommendedGalleryOpensOnAClick() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowseGalleryActivity::class.java)
            .putStringArrayListExtra(BrowseGalleryActivity.EXTRA_IMAGE_URLS, arrayListOf("https://img.test/1.jpg", "https://img.test/2.jpg"))
            .putExtra(BrowseGalleryActivity.EXTRA_RECOMMENDED_COID, 4242)
            .putExtra(BrowseGalleryActivity.EXTRA_RECOMMENDED_TITLE, "Storm photos")
        val activity = screens.start(BrowseGalleryActivity::class.java, intent)
        val images = activity.findViewById<LinearLayout>(R.id.galleryImagesList)
        // Comparing whole lists checks count and order at once, so a missing, extra or reordered
        // image view fails here.
        assertEquals(listOf("https://img.test/1.jpg", "https://img.test/2.jpg"),
            (0 until images.childCount).map { images.getChildAt(it).contentDescription.toString() })
        val recommended = activity.findViewById<TextView>(R.id.galleryRecommendedTV)
        assertEquals("Storm photos", recommended.text.toString())

        recommended.performClick()
        // Runs what the click posted to the main looper before the started intent is read.
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, opened.component?.className)
        // A missing extra reads as the default -1 and fails against 4242.
        assertEquals(4242, opened.getIntExtra(Navigator.EXTRA_COID, -1))
    }
}
