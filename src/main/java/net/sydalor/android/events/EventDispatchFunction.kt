/*
 * Picks one of many handlers by kind and applies it to the captured argument list, doing the work
 * only when invoke is called. Some kinds build log text by joining the arguments, others hand the
 * list to external helpers, and two return it unchanged. The file-level suppression lets this code
 * reach members that are not normally visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package net.sydalor.android.events

import com.braze.location.GooglePlayLocationUtils
import com.braze.managers.BrazeGeofenceManager
import com.braze.managers.c0
import com.braze.managers.f0
import com.braze.managers.q0
import com.braze.models.outgoing.e_2
import com.braze.storage.SdkMetadataDataStoreProvider
import com.braze.triggers.managers.f_2
import kotlin.reflect.KType
import kotlinx.serialization.SERIALIZERS_CACHE
import net.sydalor.android.event.SegmentEventMapper
import net.sydalor.android.functions.DispatchFunction
import net.sydalor.android.strings.ErrorMessageFormatter
import net.sydalor.android.text.MessageFormatter
import okhttp3.Handshake

class EventDispatchFunction(
    val arguments: List<Any?>,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> e_2.a(arguments)
        // Joins every argument with the default comma separator after each one is turned into
        // text.
        1 -> MessageFormatter.concat(
            "Aliases deleted due to expiry: ",
            arguments.joinToString(transform = DispatchFunction(19) as (Any?) -> CharSequence)
        )
        // Kinds 2 and 3 read the classifier of the first argument, which must be a KType, and an
        // empty list throws.
        2 -> {
            // Touches the serializer cache before reading the classifier.
            val cache = SERIALIZERS_CACHE
            (arguments[0] as KType).classifier
        }
        3 -> {
            val cache = SERIALIZERS_CACHE
            (arguments[0] as KType).classifier
        }
        4 -> SdkMetadataDataStoreProvider.e(arguments)
        // Only the count of arguments is passed, not their contents.
        5 -> ErrorMessageFormatter.wrap(arguments.size, "JAVASCRIPT: processEvents(", ")")
        6 -> f_2.b(arguments)
        7 -> f_2.c(arguments)
        8 -> f_2.d(arguments)
        // Kinds 9 and 10 hand back the very same list.
        9 -> arguments
        10 -> arguments
        11 -> GooglePlayLocationUtils.v(arguments)
        12 -> GooglePlayLocationUtils.w(arguments)
        13 -> BrazeGeofenceManager.d(arguments)
        14 -> c0.a(arguments)
        15 -> com.braze.managers.f_2.b(arguments)
        16 -> f0.a(arguments)
        17 -> q0.a(arguments)
        else -> MessageFormatter.concat(
            "Processed events - ",
            arguments.joinToString(transform = SegmentEventMapper(20) as (Any?) -> CharSequence)
        )
    }
}
