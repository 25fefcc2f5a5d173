package com.torneren.android.app.utils

import android.app.Activity
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.feed.BaseFeedActivity
import com.torneren.android.app.utils.preferences.BasePreferencesStorage
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_splash.SplashActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A feed screen; the app's own feed screens are not built here. */
class FeedScreen : BaseFeedActivity()

/**
 * Job 6: the StoreRatingsPopupVerifier that the app starts asks for a Play Store review when a
 * feed or article screen resumes, once per foreground session, when the preference allows it.
 */
@RunWith(RobolectricTestRunner::class)
class StoreRatingsPopupVerifierTest {
    /** Leaves the foreground first: the background event's subscribers need Koin. */
    @After
    fun stopKoinOfThisTest() {
        background()
        stopKoin()
    }

    private var screen: ActivityController<out Activity>? = null

    @Before
    fun clearLog() = ShadowLog.clear()

    private fun background() {
        screen?.pause()
        screen = null
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    /** Pauses the current screen and resumes [type]; true when that resume asked for a review. */
    private fun showAsksForReview(type: Class<out Activity>): Boolean {
        screen?.pause()
        ShadowLog.clear()
        screen = Robolectric.buildActivity(type).setup()
        ShadowLooper.idleMainLooper()
        return ShadowLog.getLogs().any { it.msg == "Trying to launch PlayStore review UI" }
    }

    @Test
    fun articleResumeAsksForAndLaunchesAReview() {
        assertTrue(showAsksForReview(ArticleDetailActivity::class.java))
        // The request succeeded and its ReviewInfo went on to launch the review flow.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("result: ") && "ReviewInfo" in it.msg })
    }

    @Test
    fun reviewIsAskedOncePerForegroundSession() {
        assertFalse("not on the splash screen", showAsksForReview(SplashActivity::class.java))
        assertTrue(showAsksForReview(FeedScreen::class.java))
        assertFalse("once per session", showAsksForReview(ArticleDetailActivity::class.java))

        background()
        assertTrue("again after the background", showAsksForReview(ArticleDetailActivity::class.java))
    }

    @Test
    fun noReviewWhenThePreferenceIsOff() {
        val storage = KoinPlatform.getKoin().get<BasePreferencesStorage>()
        storage.putBoolean(AppConstants.PREF_SHOW_RATINGS_POPUP, false)
        assertFalse(showAsksForReview(ArticleDetailActivity::class.java))

        // The session's one check is spent even though the preference was off.
        storage.putBoolean(AppConstants.PREF_SHOW_RATINGS_POPUP, true)
        assertFalse(showAsksForReview(ArticleDetailActivity::class.java))
    }
}
