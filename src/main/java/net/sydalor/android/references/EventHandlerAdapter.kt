// The referenced members are not public; these suppressions let the references compile.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package net.sydalor.android.references

import com.torneren.android.feature_gallery.ui.BrowseGalleryActivity
import com.torneren.android.feature_gallery.ui.Event
import com.torneren.android.feature_location_disclaimer.presentation.ViewState
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerUpdateFragment
import com.torneren.android.feature_nowcast.ui.NowcastActivity
import com.torneren.android.feature_nowcast.ui.NowcastCountdownManager
import com.torneren.android.feature_search.ui.SearchActivity
import com.welredor.android.engine.api.ScriptApi
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.reactive.FlowSubscription

/**
 * Acts as one function reference that can stand for any of several methods. The metadata goes to
 * FunctionReferenceImpl, while invoke relies only on dispatchIndex to choose the receiver method.
 */
class EventHandlerAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val dispatchIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?>, SuspendFunction {

    /**
     * Fixes index 15, describing the reference as FlowSubscription.flowProcessing taking one
     * Continuation.
     */
    constructor(receiver: Any?) : this(1, receiver, FlowSubscription::class.java, "flowProcessing", "flowProcessing(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 15)

    /**
     * Casts receiver and p1 to the types the chosen branch expects, so a mismatch throws
     * ClassCastException, and it returns whatever that method returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when(dispatchIndex) {
            0 -> (receiver as BrowseGalleryActivity).onEvent(p1 as Event)
            1 -> (receiver as LocationDisclaimerActivity).handleEvent(p1 as com.torneren.android.feature_location_disclaimer.presentation.Event)
            2 -> (receiver as LocationDisclaimerActivity).handleViewState(p1 as ViewState)
            3 -> (receiver as LocationDisclaimerUpdateFragment).onViewStateChanged(p1 as ViewState)
            4 -> (receiver as HeadersBuilder).get(p1 as String)
            5 -> (receiver as HeadersBuilder).getAll(p1 as String)
            6 -> (receiver as Headers).get(p1 as String)
            7 -> (receiver as Headers).getAll(p1 as String)
            // Branches 8 through 11 make the same calls as 4 through 7.
            8 -> (receiver as HeadersBuilder).get(p1 as String)
            9 -> (receiver as HeadersBuilder).getAll(p1 as String)
            10 -> (receiver as Headers).get(p1 as String)
            11 -> (receiver as Headers).getAll(p1 as String)
            12 -> (receiver as NowcastActivity).handleEvent(p1 as com.torneren.android.feature_nowcast.presentation.Event)
            // p1 may be any Number, and it is truncated by toInt, so 2.7 becomes 2.
            13 -> (receiver as NowcastCountdownManager).onCountdownTick((p1 as Number).toInt())
            14 -> (receiver as ScriptApi).getNativeStateSyncJson(p1 as String)
            15 -> {
                // runs the suspending call with the given continuation
                val subscription = receiver as FlowSubscription<*>
                @Suppress("UNCHECKED_CAST")
                (suspend { subscription.flowProcessing() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
            }
            16 -> (receiver as SearchActivity).onEventReceived(p1 as com.torneren.android.feature_search.presentation.Event)
            else -> (receiver as SearchActivity).onViewStateChanged(p1 as com.torneren.android.feature_search.presentation.ViewState)
        }
    }

}
