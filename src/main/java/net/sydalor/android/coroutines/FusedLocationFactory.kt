/*
 * Builds one of two location-related objects on demand, chosen by the selector passed at
 * construction. As a zero-argument function, each invoke call builds a fresh object: selector 0
 * gives a coroutine context, and any other value gives a fused location client.
 */
package net.sydalor.android.coroutines

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class FusedLocationFactory(val helper: FusedLocationApiHelper, selector: Int)
: Function0<Any?> {
    val selector = selector

    override fun invoke(): Any? {
        return when (selector) {
            0 -> dispatch0(helper)
            else -> dispatch2(helper)
        }
    }

    /**
     * The context combines the helper's background dispatcher, a SupervisorJob so that one failing
     * child does not cancel its siblings, and a name taken from the helper's LOG_TAG.
     */
    private inline fun dispatch0(helper: FusedLocationApiHelper): CoroutineContext {
        return helper.dispatcherProvider.bg + SupervisorJob() + CoroutineName(helper.LOG_TAG)
    }

    /**
     * Any selector other than 0, including negative ones, ends here and asks LocationServices for
     * a client bound to the helper's context.
     */
    private inline fun dispatch2(helper: FusedLocationApiHelper): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(helper.context)
    }
}
