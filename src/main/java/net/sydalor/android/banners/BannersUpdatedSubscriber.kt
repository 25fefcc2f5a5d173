/*
 * Adapts two kinds of Braze event to one fire-once subscriber. The constructor captures a
 * callback, two Ref holders, the Braze instance and a type selector. trigger then passes all of
 * them, plus the cast event, to one of two static Braze helpers.
 */
package net.sydalor.android.banners

import com.braze.Braze
import com.braze.events.BannersUpdatedEvent
import com.braze.events.IFireOnceEventSubscriber
import com.braze.events.IValueCallback
import kotlin.jvm.internal.Ref

class BannersUpdatedSubscriber(
    private val callback: IValueCallback<*>,
    private val listRef: Ref.ObjectRef<*>,
    private val stateRef: Ref.ObjectRef<*>,
    private val braze: Braze,
    private val type: Int
) : IFireOnceEventSubscriber<Any> {
    // type 0 handles a BannersUpdatedEvent, any other type the internal event
    override fun trigger(param: Any) {
        // The cast of param is not checked against type, so a subscriber built with the wrong type
        // for its event throws ClassCastException only when trigger runs.
        when (type) {
            0 -> {
                Braze.E2(
                    callback,
                    listRef,
                    stateRef,
                    braze,
                    param as BannersUpdatedEvent
                )
            }
            else -> {
                Braze.e0(
                    callback,
                    listRef,
                    stateRef,
                    braze,
                    param as com.braze.events.internal.b_2
                )
            }
        }
    }
}
