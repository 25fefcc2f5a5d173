/*
 * Implements a no-argument callback whose result depends on caseIndex: case 0 reports the
 * activity's screen orientation with landscape hidden, and any other index returns the activity's
 * tagged VideoFragment, adding a new one first if none exists.
 */
package net.sydalor.android.callbacks

import android.content.res.Configuration
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_article_details.ui.VideoFragment

class ArticleDetailProvider(val activity: ArticleDetailActivity, val caseIndex: Int) :
    Function0<Any?> {
    override fun invoke() = with(activity) {
        when (caseIndex) {
            // Any orientation other than landscape is returned as is; for example, portrait (1)
            // gives 1, while landscape (2) gives ORIENTATION_UNDEFINED (0).
            0 -> resources.configuration.orientation.takeUnless { Configuration.ORIENTATION_LANDSCAPE == it }
                ?: Configuration.ORIENTATION_UNDEFINED

            else -> {
                val fm = supportFragmentManager
                // Looking up the fragment by tag first means repeated calls reuse one fragment
                // instead of adding another each time.
                fm.findFragmentByTag("videoFragment") as? VideoFragment ?: VideoFragment().also {
                    fm.beginTransaction().add(it, "videoFragment").commitAllowingStateLoss()
                }
            }
        }
    }

}
