/*
 * Registers itself as an activity lifecycle listener and an event bus subscriber through
 * startMonitoring, and nothing happens until that call. Every lifecycle callback except resume
 * goes straight to a DefaultActivityLifecycleCallbacks delegate. A resume of a feed or article
 * detail activity clears a one-shot flag and then, if the preference allows it, requests a review
 * flow from a ReviewManager built for that activity. An app-backgrounded event sets the flag
 * again, so there is at most one attempt per foreground stretch. The manager factory is passed in,
 * so createTestInstance can supply FakeReviewManager while getInstance uses the real one.
 */
package com.torneren.android.app.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.torneren.android.app.feed.BaseFeedActivity
import com.torneren.android.app.support.events.AppStateEvent
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import net.sydalor.android.di.CallbackDispatcher
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Tries to show the Play Store review popup once per foreground session, when a feed or
 * article detail screen is resumed and the preferences allow it.
 */
class StoreRatingsPopupVerifier(
    private val app: com.torneren.android.app.application.Application,
    private val buildReviewManager: (Activity) -> ReviewManager
) : Application.ActivityLifecycleCallbacks, KoinComponent {

    /**
     * Receives every lifecycle callback that this class does not handle itself; only
     * onActivityResumed bypasses it.
     */
    private val lifecycleCallbacks = DefaultActivityLifecycleCallbacks()
    /**
     * Resolved lazily by Koin on first access; its showStoreRatingsPopup flag gates the review
     * request.
     */
    val preferences: PermissionsPreferences by inject()
    /**
     * Starts true, so the first qualifying resume after construction runs the check; only
     * onAppBackground sets it back to true.
     */
    private var ratingCheckPending = true

    companion object {
        /**
         * FakeReviewManager from the Play review testing package lets the flow complete without
         * the Play Store.
         */
        fun createTestInstance(application: com.torneren.android.app.application.Application) =
            StoreRatingsPopupVerifier(application) { FakeReviewManager(it) }

        /**
         * Production instance backed by the Play Core ReviewManagerFactory.
         */
        fun getInstance(application: com.torneren.android.app.application.Application) =
            StoreRatingsPopupVerifier(application) { ReviewManagerFactory.create(it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        lifecycleCallbacks.onActivityCreated(activity, savedInstanceState)

    override fun onActivityDestroyed(activity: Activity) =
        lifecycleCallbacks.onActivityDestroyed(activity)

    override fun onActivityPaused(activity: Activity) =
        lifecycleCallbacks.onActivityPaused(activity)

    override fun onActivityResumed(activity: Activity) {
        // Resumes of other activity types leave the flag untouched, so a later feed or detail
        // resume in the same session can still trigger the check.
        if ((activity is BaseFeedActivity || activity is ArticleDetailActivity) && ratingCheckPending) {
            // Cleared before the preference is read, so a session where the preference is false
            // also uses up its attempt.
            ratingCheckPending = false
            Timber.tag(LOG_TAG).d("Checking if we should launch PlayStore ratings popup.")
            if(preferences.showStoreRatingsPopup) {
                Timber.tag(LOG_TAG).i("Trying to launch PlayStore review UI")
                // A new manager is built for each attempt from the resumed activity instead of
                // being kept in a field.
                val manager = buildReviewManager(activity)

                // requestReviewFlow returns an asynchronous Task; a failure is only logged and is
                // not retried, because the flag is already cleared.
                val request = manager.requestReviewFlow()
                request.addOnFailureListener {
                    Timber.e(it, "Error trying to request PlayStore review UI")
                }
                request.addOnSuccessListener { reviewInfo ->
                    Timber.i("result: $reviewInfo")
                    // On success the ReviewInfo goes to a CallbackDispatcher, together with this
                    // instance, the manager and the resumed activity.
                    CallbackDispatcher(this, manager, 6, activity)(reviewInfo)
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        lifecycleCallbacks.onActivitySaveInstanceState(activity, outState)

    override fun onActivityStarted(activity: Activity) =
        lifecycleCallbacks.onActivityStarted(activity)

    override fun onActivityStopped(activity: Activity) =
        lifecycleCallbacks.onActivityStopped(activity)

    @Subscribe
    fun onAppBackground(onAppBackgroundedEvent: AppStateEvent.OnAppBackgroundedEvent) {
        // Arms the check again, so the first feed or article detail resume after the app returns
        // to the foreground tries once more.
        ratingCheckPending = true
    }

    /**
     * Without this call neither onActivityResumed nor onAppBackground is ever invoked.
     */
    fun startMonitoring() {
        app.registerActivityLifecycleCallbacks(this)
        registerToEventBus(this)
    }
}
