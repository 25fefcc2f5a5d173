/*
 * Implements a one-argument callback that picks one of thirty behaviours by caseIndex: indices 0
 * to 28 each have their own branch, and every other index falls to the JSON visitor branch. Each
 * branch casts target and value to the types it needs, so a mismatched pair throws
 * ClassCastException. Branches cover screen callbacks for several activities, toString helpers for
 * self-referencing collections, alias publishing over Rx, kotlinx.serialization descriptor
 * building, Room setup steps and logging. Branches that only have side effects return Unit, and
 * the others return a computed value, so callers must know which index they built.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package net.sydalor.android.callbacks

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.collection.MutableObjectIntMap
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.core.os.bundleOf
import androidx.datastore.core.CorruptionException
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.braze.Braze
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.sessions.SessionDataSerializer
import com.hearst.android.hub.androidutils.miscellaneous.LOG_TAG as HUB_LOG_TAG
import com.hearst.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.app.notification_router.NotificationRouterActivity
import com.torneren.android.app.utils.StoreRatingsPopupVerifier
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import com.torneren.android.feature_search_location.utils.SearchLocationGetter
import com.torneren.android.feature_splash.SplashActivity
import com.torneren.android.feature_splash.SplashEvent
import com.torneren.android.feature_splash.SplashViewModel
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.UserIdProviderImpl
import com.welredor.android.identify.api.model.IdentifyBody
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import com.pushly.android.models.PNNotification
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import java.util.concurrent.Callable
import kotlinx.coroutines.launch
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
import net.sydalor.android.di.MapWrapper
import net.sydalor.android.functions.DispatchFunction
import net.sydalor.android.identity.AliasPublishFunction
import net.sydalor.android.identity.DispatchingConsumer
import net.sydalor.android.identity.LazyMessageSupplier
import net.sydalor.android.json.JsonNodeVisitor
import net.sydalor.android.logging.DeeplinkLogger
import timber.log.Timber

/**
 * Single-argument callback whose behaviour is selected by [caseIndex]; [target] is the object
 * the selected callback works on.
 */
class MultiCaseLambda(val target: Any?, val caseIndex: Int) :
    Function1<Any?, Any?> {
    /**
     * The result type depends on the branch: Unit, Boolean, String, a Completable or a copied
     * value, so callers cast the result themselves.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val activity = target as ArticleDetailActivity
                val articleTitle = value as String
                // If the binding has no appbar, the title is silently not set and the branch still
                // returns Unit.
                activity.binding.appbar?.setAppbarTitle(articleTitle)
                Unit
            }

            // A missing registry makes every value count as saveable.
            1 -> (target as MapWrapper).registry?.canBeSaved(value) ?: true
            // Replacing a self-reference with a placeholder stops endless recursion when a
            // collection contains itself.
            2 -> if (value === target) "(this Collection)" else value.toString()
            // Key and value are checked separately; for example, an entry whose key is "a" and
            // whose value is the map itself renders as "a=(this Map)".
            3 ->
                (value as Map.Entry<*, *>).run {
                    "${if (key === target) "(this Map)" else key.toString()}=${if (this.value === target) "(this Map)" else this.value.toString()}"
                }

            // The argument is ignored, and the captured Long is returned every time.
            4 -> (target as Long)
            5 -> {
                val publisher = target as AliasPublisher
                @Suppress("UNCHECKED_CAST")
                val aliases = value as List<Nothing>
                val errorHandler = publisher.networkErrorHandler
                val errorMessage = LazyMessageSupplier(0, publisher, aliases)
                // The identify request sends the stored user id with the aliases, waits for
                // connectivity before retrying, and logs errors. It pairs the response with the
                // aliases for the success handler, runs separate handlers on success and on error,
                // and then drops the result. onErrorComplete turns any failure into completion, so
                // the returned Completable never signals an error to the caller.
                publisher.identifyApi.identify(IdentifyBody(publisher.userIdStorage.userId(), aliases))
                    .compose(errorHandler.retryWhenConnected())
                    .compose(errorHandler.logError { errorMessage() as String })
                    .zipWith(Single.just(aliases))
                    .doOnSuccess(DispatchingConsumer(AliasPublishFunction(publisher, aliases, 0), 3))
                    .printDeveloperMessageOnSuccess(publisher.logger, DispatchFunction(23))
                    .doOnError(DispatchingConsumer(AliasPublishFunction(publisher, aliases, 1), 2))
                    .ignoreElement()
                    .onErrorComplete()
            }

            // Returns whatever setUserId returns for the given string.
            6 -> (target as UserIdProviderImpl).setUserId(value as String)
            7 -> PNNotification.a(target as PNNotification, value as Bitmap)

            // The argument is ignored; only the cancellation matters.
            8 -> (target as CancellationTokenSource).cancel()

            9 -> {
                val observer = target as SnapshotStateObserver
                // When the flag is set, nothing is recorded and the branch returns Unit at once.
                if (!observer.i) {
                    // Recording inside synchronized keeps concurrent calls on the same observer
                    // from interleaving their map updates.
                    synchronized(observer.g) {
                        // The !! operators make a missing scope map or scope throw
                        // NullPointerException instead of skipping the read.
                        val scopeMap = observer.j!!
                        val scope = scopeMap.b!!
                        val token = scopeMap.d
                        var reads = scopeMap.c
                        // Lazily create the read set for the current scope and register it
                        if (reads == null) {
                            reads = MutableObjectIntMap()
                            scopeMap.c = reads
                            scopeMap.f.set(scope, reads)
                        }
                        scopeMap.c(value, token, scope, reads)
                    }
                }
                Unit
            }

            10 -> {
                val serializer = target as SessionDataSerializer
                val exception = value as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                // The default value is returned in place of the unreadable data, so the exception
                // is logged but not rethrown.
                serializer.defaultValue
            }

            11 -> with(target as NotificationRouterActivity) {
                val uri = value as Uri
                val campaignId = intent.getStringExtra("cid")
                // Braze and Firebase campaign logging run only when the "cid" extra is present and
                // non-empty, while deeplink handling below runs in every case.
                if (!campaignId.isNullOrEmpty()) {
                    Braze.getInstance(this).logPushNotificationOpened(campaignId)
                    val bundle = bundleOf(
                        "source" to "braze",
                        "medium" to "mobile_push",
                        "campaign" to "mobile_push"
                    )
                    // A Timber tag applies only to the next log call, which is why the tag is set
                    // again before each log line.
                    Timber.tag(HUB_LOG_TAG)
                    Timber.d("Logging Firebase CAMPAIGN_DETAILS event with params: $bundle")
                    firebaseAnalyticsManager.sendEvent(FirebaseEvent.CampaignDetails(bundle))
                }
                val deeplinkMessage = DeeplinkLogger.prefixed(uri, "deeplink data: ")
                Timber.tag(LOG_TAG)
                Timber.i(deeplinkMessage)
                Timber.tag(LOG_TAG)
                Timber.i("Braze campaign id: $campaignId")
                // The link is handed on before finish, so routing starts while this activity is
                // still alive.
                deeplinkSolver.handleAppLink(this, uri, intent)
                finish(false)
                Unit
            }

            12 -> {
                val contextual = target as ContextualSerializer<*>
                val builder = value as ClassSerialDescriptorBuilder
                // When b or its descriptor is null, the builder gets an empty annotation list
                // instead of keeping a stale one.
                builder.annotations = contextual.b?.descriptor?.annotations ?: emptyList()
                Unit
            }

            13 ->
                with(target as PolymorphicSerializer<*>) {
                    val builder = value as ClassSerialDescriptorBuilder
                    // Element order fixes the indices: "type" is element 0 and "value" is element
                    // 1.
                    builder.element(POLYMORPHIC_TAG, String.serializer().descriptor)
                    val elementDescriptor =
                        buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + baseClass.simpleName + ">", SerialKind.CONTEXTUAL)
                    builder.element(POLYMORPHIC_TAG_ALTERNATIVE, elementDescriptor)
                    builder.annotations = b
                }

            14 -> with(target as MainDrawerActivity) {
                val menuItem = value as MenuItem
                // Because || short-circuits, the close-drawer deeplink closes the drawer without
                // calling handleMenuItem; for any other item, the handler's result decides.
                val shouldCloseDrawer = menuItem.deeplink == CLOSE_DRAWER ||
                        deeplinkSolver.handleMenuItem(this, menuItem)

                if (shouldCloseDrawer) {
                    val view = navigationView
                    // Without a navigation view, the drawer is left as it is.
                    if (view != null) {
                        drawerLayout?.closeDrawer(view)
                    }
                } else {
                    showHtvToast("Oops! Something went wrong!")
                    // A missing menu type gets its own message, and any other failure gets a
                    // generic one.
                    val errorMessage = when {
                        menuItem.type == null -> "Undefined MenuType from config.menu list for : $menuItem"
                        else -> "Unexpected issue with menu item: $menuItem"
                    }
                    Timber.tag(LOG_TAG)
                    Timber.e(null as Throwable?, errorMessage)
                }
                Unit
            }

            15 -> with(target as HeaderViewHolder<*>) {
                val visibility = value as Boolean
                // The ad container and its label always share one visibility.
                binding.articleHeaderAdContainer.setVisible(visibility)
                binding.articleHeaderAdLabel.setVisible(visibility)
            }

            16 -> {
                (target as `PageTrackerSyntax$DefaultImpls$1`).tracker.pause()
                Unit
            }

            // Returns a new metrics value whose state is Stopped with the captured throwable,
            // leaving the given instance unchanged.
            17 -> (value as SdkMetrics).copy(state = SdkState.Stopped(target as Throwable))
            18 -> {
                val verifier = target as StoreRatingsPopupVerifier
                Timber.tag(verifier.LOG_TAG)
                Timber.d("Launched the PlayStore review flow with success.")
                // Clears the stored showStoreRatingsPopup flag once the review flow has launched
                // successfully.
                verifier.preferences.showStoreRatingsPopup = false
                Unit
            }

            19 -> with(target as SearchLocationGetter) {
                // True fetches and dispatches location data in the getter's own coroutine context,
                // while false shows the error on the ui dispatcher.
                when (value as Boolean) {
                    true -> launch {
                        getAndDispatchLocationData()
                    }

                    false -> launch(dispatcherProvider.value.ui) {
                        showNoLocationFoundError()
                    }
                }
                Unit
            }

            20 -> with(target as ObjectSerializer<*>) {
                val builder = value as ClassSerialDescriptorBuilder
                // Copies b onto the builder's annotations.
                builder.annotations = b
            }

            21 -> with(target as SerialDescriptor) {
                val index = value as Int
                "${getElementName(index)}: ${getElementDescriptor(index).serialName}"
            }

            22 -> {
                val triple = target as TripleSerializer<*, *, *>
                val builder = value as ClassSerialDescriptorBuilder
                // The elements are added in order, so first, second and third take indices 0, 1
                // and 2.
                builder.element("first", triple.a.descriptor)
                builder.element("second", triple.b.descriptor)
                builder.element("third", triple.c.descriptor)
            }

            23 -> {
                val callable = target as Callable<*>
                // Returns the callable's result, and any exception it throws passes straight to
                // the caller.
                callable.call()
            }

            24 -> with(target as RoomConnectionManager) {
                val db = value as SupportSQLiteDatabase
                h = db
            }

            25 -> {
                val database = target as RoomDatabase
                val configuration = value as DatabaseConfiguration
                // Returns the open helper built from the given configuration.
                database.createOpenHelper(configuration)
            }

            26 -> {
                val query = target as RoomSQLiteQuery
                val statement = value as SQLiteStatement
                // Copies the query's bound arguments into the given statement.
                query.bindTo(statement)
            }

            27 -> with(target as SplashActivity) {
                // ShowMain and ShowSunset navigate away and then finish the splash.
                // ShowInAppUpdate only starts the update through updateLauncher, so the splash
                // stays open.
                when (val event = value as SplashEvent) {
                    is SplashEvent.ShowMain -> {
                        navigator.startMainActivity(this)
                        finish(false)
                    }

                    is SplashEvent.ShowInAppUpdate -> {
                        appUpdateHelper.value.startUpdate(updateLauncher, event.appUpdateInfo)
                    }

                    is SplashEvent.ShowSunset -> {
                        navigator.startVersionSunsetActivity(this)
                        finish(false)
                    }
                }
                Unit
            }

            28 -> with(target as SplashViewModel) {
                val error = value as Throwable
                Timber.tag(HUB_LOG_TAG)
                // Only logs the failure; nothing is rethrown or retried.
                Timber.w(error, "Could not verify if app version is supported")
            }

            else -> {
                // Any index outside 0 to 28, negative ones included, stores the element under the
                // visitor's current tag.
                val visitor = target as JsonNodeVisitor
                val element = value as JsonElement
                visitor.putElement(visitor.currentTag, element)
                Unit
            }
        }
    }

    /**
     * The two tag names are the element names of the polymorphic descriptor in case 13, and
     * CLOSE_DRAWER is matched against menu item deeplinks in case 14.
     */
    companion object {
        private const val POLYMORPHIC_TAG_ALTERNATIVE = "value"
        private const val POLYMORPHIC_TAG = "type"
        private const val CLOSE_DRAWER = "menu/close_drawer"
    }
}
