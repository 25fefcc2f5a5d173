/*
 * Packs a zero-argument call behind one function object: the constructor stores a target and a
 * kind, and invoke casts the target to the type that kind expects and returns whatever the
 * matching call gives. Most kinds forward to a static helper, while a few build a value on the
 * spot, such as Koin parameters, a coroutine context or a log message. Nothing is cached, so each
 * invoke repeats its call.
 */
package net.sydalor.android.adapters

import android.view.ViewGroup
import com.braze.managers.b0
import com.braze.managers.c1
import com.braze.managers.g0
import com.braze.managers.q0
import com.braze.managers.y0
import com.google.android.gms.tasks.Task
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.welredor.android.event.EnrichmentSourceProvider
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.queryengine.queries.QueryStates
import com.pushly.android.PushSDK
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import org.koin.core.parameter.parametersOf

class DeferredInvoker(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> com.braze.managers.b_2.a(value as com.braze.managers.b_2)
            1 -> b0.b(value as com.braze.models.dust.e_2)
            2 -> b0.a(value as com.braze.models.dust.d_2)
            3 -> c1.a(value as y0)
            4 -> c1.a(value as com.braze.events.internal.t)
            5 -> g0.a(value as Task<*>)
            6 -> com.braze.managers.i.a(value as com.braze.managers.i)
            7 -> q0.a(value as com.braze.models.push.a_2)
            8 -> com.braze.managers.v.a(value as com.braze.managers.v)
            9 -> PushSDK.Companion.a(value as Function2<*, *, *>)
            10 -> RealWebSocket.b(value as RealWebSocket)
            11 -> RealWebSocket.a(value as WebSocketWriter)
            12 -> parametersOf(value as ViewGroup)
            // Uses the tracker's background dispatcher with a fresh SupervisorJob, so one failing
            // child does not cancel its siblings, and names the context after the tracker's log
            // tag.
            13 -> (value as ArticlesViewedTracker).dispatchers.bg.plus(SupervisorJob()).plus(CoroutineName(value.LOG_TAG))
            14 -> {
                (value as AtomicReference<Disposable?>).getAndSet(Disposables.disposed())?.dispose()
                Unit
            }
            15 -> (value as EnrichmentSourceProvider).geoEnrichmentApi.geoInformation()
            // Kinds 16 and above produce log text, and the else branch takes every kind not
            // listed, so it needs a QueryStates value.
            16 -> "SegmentEventProcessor::setSegmentState - old segments: ${(value as SegmentEventProcessorImpl).segments}"
            else -> "SegmentEventProcessor::queryState ${value as QueryStates}"
        }
}
