/*
 * Packs one deferred call into a no-argument function object. The constructor stores an integer
 * selector and two untyped values, and invoke casts those values to what the selected case expects
 * and then runs that case. Most cases forward to static members of Braze storage and support
 * classes. Others build log-style strings, remove a constraint listener, handle a CCPA button
 * click, push a state response into a tracker, or hand movable content to a Compose composer.
 * Nothing checks the values when the object is built, so a mismatch appears as ClassCastException
 * only when invoke runs.
 */
package net.sydalor.android.thunks

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.controllers.BaseConstraintController
import com.braze.enums.DataStoreKey
import com.braze.storage.DataStoreProvider
import com.braze.storage.DustDataStoreProvider
import com.braze.storage.FeatureFlagsDataStoreProvider
import com.braze.storage.PushDeliveryDataStoreProvider
import com.braze.storage.PushMaxDataStoreProvider
import com.braze.storage.SdkAuthenticationDataStoreProvider
import com.braze.storage.SdkMetadataDataStoreProvider
import com.braze.storage.TriggerDataStoreProvider
import com.braze.storage.q
import com.braze.storage.x0
import com.braze.support.BrazeImageUtils
import com.braze.support.IntentUtils
import com.braze.support.WebContentUtils
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.ccpa.CCPAStationSettings
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.state.api.model.StateResponse
import com.welredor.queryengine.queries.QueryStates
import java.io.File
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Runs one of several deferred calls, chosen by [type], on the two captured values.
class DispatchThunk(
    private val type: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {
    /**
     * Takes its arguments in the reverse order of the primary constructor, so a call written as
     * (text, value, selector) still fills the same fields.
     */
    constructor(second: String, first: Any?, type: Int) : this(type, first, second)

    /**
     * The casts to BaseConstraintController<Any?> and ConstraintListener<Any?> cannot check their
     * type arguments at runtime, which is what this suppression silences.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (type) {
        0 -> DataStoreProvider.c(first as DataStoreKey, second as String)
        1 -> DataStoreProvider.f(first as DataStoreProvider, second as String)
        2 -> DataStoreProvider.b(first as DataStoreKey, second as Int?)
        3 -> DataStoreProvider.Companion.b(second as String, first as CoroutineScope)
        4 -> DustDataStoreProvider.g(first as Context, second as DustDataStoreProvider)
        5 -> FeatureFlagsDataStoreProvider.g(
            first as Context,
            second as FeatureFlagsDataStoreProvider
        )
        6 -> PushDeliveryDataStoreProvider.g(
            first as Context,
            second as PushDeliveryDataStoreProvider
        )
        7 -> PushMaxDataStoreProvider.g(first as Context, second as PushMaxDataStoreProvider)
        8 -> SdkAuthenticationDataStoreProvider.g(
            first as Context,
            second as SdkAuthenticationDataStoreProvider
        )
        9 -> SdkMetadataDataStoreProvider.g(first as Context, second as SdkMetadataDataStoreProvider)
        10 -> TriggerDataStoreProvider.g(first as Context, second as TriggerDataStoreProvider)
        11 -> com.braze.storage.l.a(first as Set<*>, second as Set<*>)
        12 -> com.braze.storage.l.a(first as Ref.ObjectRef<*>, second as com.braze.storage.l)
        13 -> q.a(first as Map<*, *>, second as Set<*>)
        14 -> x0.a(first as x0, second as com.braze.models.k)
        15 -> x0.a(first as x0, second as Set<*>)
        16 -> {
            (first as BaseConstraintController<Any?>).a.removeListener(second as ConstraintListener<Any?>)
            // The case ends in Unit, so invoke returns Unit whatever removeListener yields.
            Unit
        }
        17 -> BrazeImageUtils.t(first as URL, second as BitmapFactory.Options)
        // As in case 3, the argument order is swapped here: the String comes from second and the
        // Exception from first.
        18 -> BrazeImageUtils.j(second as String, first as Exception)
        19 -> BrazeImageUtils.b(first as Uri, second as BitmapFactory.Options)
        20 -> IntentUtils.b(first as ComponentName, second as Intent)
        21 -> WebContentUtils.j(first as File, second as String)
        22 -> com.braze.communication.dust.i.a(first as Ref.ObjectRef<*>, second as Ref.ObjectRef<*>)
        23 -> com.braze.support.delegates.a_2.a(first, second as KProperty<*>)
        // Case 24 interpolates both values without a cast, so any values fit; case 25 casts both
        // to QueryStates first, so wrong types throw before any text is built.
        24 -> "JAVASCRIPT: updateData(userId = $second, segments = $first"
        25 -> "JAVASCRIPT: calculateDelta(${first as QueryStates}, ${second as QueryStates})"
        26 -> com.braze.triggers.actions.g.a(
            first as com.braze.triggers.actions.g,
            second as com.braze.triggers.events.b_2
        )
        27 -> {
            val activity = first as HTVActivity
            val settings = second as CCPAStationSettings
            // A blank buttonUrl, whether empty or whitespace only, only logs a warning; any other
            // value opens the preferences through ketchManager.
            if (settings.buttonUrl.isBlank()) {
                // Timber.tag applies only to the next log call, so it must stay directly before
                // Timber.w.
                Timber.tag(activity.LOG_TAG)
                Timber.w(null as Throwable?, "CCPA button was clicked but ccpa_appurldroid is empty.")
            } else {
                activity.ketchManager.showPreferences()
            }
            Unit
        }
        28 -> (first as StateSyncEngineStateTracker).updateExternalState((second as StateResponse).state)
        else -> {
            // Any type outside 0 to 28 lands here, so an unknown selector fails with
            // ClassCastException on these casts instead of being reported as unknown.
            val reference = second as MovableContentStateReference
            (first as ComposerImpl).n(reference.content, reference.locals, reference.parameter, true)
            Unit
        }
    }
}
