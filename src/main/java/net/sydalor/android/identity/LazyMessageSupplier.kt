/*
 * Holds a selector [type] and two captured values, and does nothing until invoke is called. Then
 * it casts value1 and value2 to the types that case needs and runs that case. There are
 * twenty-nine numbered cases and one fallback. Some build log text, some forward to static
 * helpers, some build kotlinx.serialization descriptors, one updates a work request, and one
 * unregisters a shared network callback. A wrong pairing of type and values fails only when invoke
 * runs. The file-level Suppress lets the unchecked casts and the calls into internal members
 * compile.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.identity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.ProfilingManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.DataStoreKey
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.push.BrazePushReceiver
import com.braze.storage.BannersDataStoreProvider
import com.braze.storage.ContentCardsDataStoreProvider
import com.braze.storage.DataStoreProvider
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.braze.ui.support.ViewUtils
import com.welredor.android.ViewId
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.internal.GlobalContextSyntax
import com.welredor.android.internal.IdentitySyntax
import com.welredor.android.internal.`VideoTrackerSyntax$DefaultImpls$1`
import com.pushly.android.models.PNNotification
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import net.sydalor.android.json.JsonNamesMapKt
import net.sydalor.android.callbacks.MultiCaseLambda
import net.sydalor.android.callbacks2.SwitchedLambda
import net.sydalor.android.descriptors.SealedDescriptorBuilder
import net.sydalor.android.functions2.StringArgInvoker
import net.sydalor.android.profiling.ProfilingConfig
import net.sydalor.android.profiling.ProfilingHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shared no-argument function object; [type] selects which captured pair
 * ([value1], [value2]) is used and how.
 */
@OptIn(InternalSerializationApi::class)
class LazyMessageSupplier(
    val type: Int,
    val value1: Any?,
    val value2: Any?
) : () -> Any? {

    /**
     * Any type outside 0 to 28 falls to the last branch, so it needs a DataStoreKey and a Boolean.
     */
    override fun invoke(): Any? =
        when (type) {
            // The userId is read when invoke runs, not at construction, so the text shows whatever
            // id is stored at that moment. The aliases appear through the list's toString.
            0 -> {
                val publisher = value1 as AliasPublisher
                val aliases = value2 as List<*>
                "Cannot identify aliases (userId: ${publisher.userIdStorage.userId()}, aliases: $aliases"
            }
            // Calls the logger's d with no throwable and a StringArgInvoker built from the tag,
            // then returns Unit, not a message.
            1 -> {
                val debugLogger = value1 as DebugLogger
                val tag = value2 as String
                debugLogger.logger.d(null, StringArgInvoker(tag, 3))
                Unit
            }
            2 -> PNNotification.a(
                value1 as PNNotification,
                value2 as String
            )
            // Cases 3 and 4 call the same-named function. The cast of value2, either
            // com.braze.enums.f_2 or Array<String>, picks which overload runs.
            3 -> com.braze.models.outgoing.event.a_2.b(
                value1 as String,
                value2 as com.braze.enums.f_2
            )
            4 -> com.braze.models.outgoing.event.a_2.b(
                value1 as String,
                value2 as Array<String>
            )
            5 -> {
                val serialName = value1 as String
                val serializer = value2 as SealedClassSerializer<*>
                // Builds a descriptor of kind PolymorphicKind.SEALED under serialName. Its builder
                // block is a SealedDescriptorBuilder holding the serializer, with selector 0.
                buildSerialDescriptor(
                    serialName,
                    PolymorphicKind.SEALED,
                    builder = SealedDescriptorBuilder(
                        serializer,
                        0
                    )
                )
            }
            6 -> {
                val errorContext = value1 as CompositionErrorContextImpl
                errorContext.b.`stackTraceForValue$runtime`(value2)
            }
            7 -> {
                val syntax = value1 as GlobalContextSyntax
                val title = value2 as String
                syntax.internalContextSyntax.setTitle(title)
                Unit
            }
            8 -> {
                val syntax = value1 as IdentitySyntax
                val aliases = value2 as List<*>
                // Does not run the work here. It wraps the syntax and aliases in SwitchedLambda
                // case 8 and hands that to syntax.queueFunction.
                syntax.queueFunction(
                    SwitchedLambda(
                        8,
                        syntax,
                        aliases
                    )
                )
                Unit
            }
            // The position suffix appears only when playPos is not null. With 1500 the text ends
            // with ", position: 1500)". With null it closes right after the id. Case 10 follows
            // the same rule but takes the id from the tracker's viewId.
            9 -> {
                val id = value1 as ViewId
                val playPos = value2 as Long?
                val position = if (playPos == null) "" else ", position: $playPos"
                "Video ad played (id: ${id.s}$position)"
            }
            10 -> {
                val videoTracker = value1 as `VideoTrackerSyntax$DefaultImpls$1`
                val playPos = value2 as Long?
                val position = if (playPos == null) "" else ", position: $playPos"
                "Video played (id: ${videoTracker.viewId.s}$position)"
            }
            // Note the order is reversed: value2 is passed as the first argument and value1 as the
            // second.
            11 -> BrazePushReceiver.Companion.y(value2 as Intent, value1 as String)
            // Nothing here stores the freshly built descriptor back on the serializer. So every
            // invoke made while enumSerializer.b is null builds a new one.
            12 -> {
                val enumSerializer = value1 as EnumSerializer<*>
                val serialName = value2 as String
                // A non-null enumSerializer.b is returned as it is. Otherwise a new descriptor is sized from
                // enumSerializer.a, with one element per entry in iteration order, using each entry's name.
                enumSerializer.b ?: EnumDescriptor(
                    serialName,
                    enumSerializer.a.size
                ).apply {
                    for (v in enumSerializer.a) {
                        addElement(v.name)
                    }
                }
            }
            13 -> {
                val serialName = value1 as String
                val objectSerializer = value2 as ObjectSerializer<*>
                // The builder block is MultiCaseLambda case 20 over the object serializer, cast to
                // the ClassSerialDescriptorBuilder block type that buildSerialDescriptor expects.
                buildSerialDescriptor(
                    serialName,
                    StructureKind.OBJECT,
                    builder = MultiCaseLambda(
                        objectSerializer,
                        20
                    ) as (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit
                )
            }
            14 -> BackgroundInAppMessagePreparer.a(
                value1 as IInAppMessageZippedAssetHtml,
                value2 as String
            )
            15 -> ProfilingHelper.requestProfiling(
                value1 as ProfilingManager,
                value2 as ProfilingConfig
            )
            // Cases 16 to 18 call the same-named function. The cast type of value2 (JSONObject,
            // JSONArray or com.braze.models.response.m) picks the overload.
            16 -> com.braze.requests.d_2.a(
                value1 as com.braze.requests.d_2,
                value2 as JSONObject
            )
            17 -> com.braze.requests.d_2.a(
                value1 as com.braze.requests.d_2,
                value2 as JSONArray
            )
            18 -> com.braze.requests.d_2.a(
                value1 as com.braze.requests.d_2,
                value2 as com.braze.models.response.m
            )
            // Builds the map of alternative JSON names (and naming-strategy names) to element indices.
            19 -> {
                val descriptor = value1 as SerialDescriptor
                val json = value2 as Json
                val names = LinkedHashMap<String, Int>()
                // Lowercasing applies only when decodeEnumsCaseInsensitive is on and the
                // descriptor is an enum. In that case both alternative names and element names are
                // stored in lowercase, and the naming strategy is skipped for the element name.
                val lowercase = json.configuration.decodeEnumsCaseInsensitive &&
                    descriptor.kind == SerialKind.ENUM
                val strategy = JsonNamesMapKt.namingStrategy(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    // singleOrNull gives null both when there is no JsonNames annotation and when
                    // there is more than one. In either case no alternative names are added for
                    // that element.
                    val jsonNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                    jsonNames?.names?.forEach { alternative ->
                        val key = if (lowercase) alternative.lowercase() else alternative
                        JsonNamesMapKt.a(names, descriptor, key, index)
                    }
                    // Example: if a strategy maps element "userId" at index 2 to "user_id", that
                    // key is added with index 2. With neither lowercasing nor a strategy, only the
                    // alternative names are added for the element.
                    val name = when {
                        lowercase -> descriptor.getElementName(index).lowercase()
                        strategy != null -> strategy.serialNameForJson(descriptor, index, descriptor.getElementName(index))
                        else -> null
                    }
                    if (name != null) {
                        JsonNamesMapKt.a(names, descriptor, name, index)
                    }
                }
                // The map keeps insertion order: for each element, its alternative names first,
                // then its derived name. When nothing was added, emptyMap() is returned instead of
                // the empty LinkedHashMap.
                if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            20 -> {
                val descriptor = value1 as SerialDescriptor
                val strategy = value2 as JsonNamingStrategy
                // A descriptor with 3 elements gives a 3-entry array, where entry i is the
                // strategy's name for element i.
                Array(descriptor.elementsCount) { idx ->
                    strategy.serialNameForJson(descriptor, idx, descriptor.getElementName(idx))
                }
            }
            21 -> {
                val workManager = value1 as WorkManagerImpl
                val request = value2 as WorkRequest
                WorkerUpdater.a(
                    workManager.processor,
                    workManager.workDatabase,
                    workManager.configuration,
                    workManager.schedulers,
                    request.workSpec,
                    request.tags
                )
            }
            22 -> ViewUtils.f(
                value1 as View,
                value2 as ViewGroup
            )

            23 -> com.braze.requests.framework.queue.c_2.a(
                value1 as com.braze.requests.f_2,
                value2 as com.braze.requests.framework.h
            )

            // Removes the listener and unregisters the shared network callback once none remain.
            24 -> {
                val listener = value1 as SwitchedLambda
                val connectivityManager = value2 as ConnectivityManager
                // Holding the lock on c_2.b makes the removal, the empty check and the reset of d
                // and e a single step for any code that locks the same object.
                synchronized(androidx.work.impl.constraints.c_2.b) {
                    val requests = androidx.work.impl.constraints.c_2.c
                    // Removing a listener that is not present changes nothing, and the empty check
                    // below runs either way.
                    requests.remove(listener)
                    if (requests.isEmpty()) {
                        androidx.work.Logger.get()
                            .debug(
                                WorkConstraintsTrackerKt.a,
                                "NetworkRequestConstraintController unregister shared callback"
                            )
                        connectivityManager.unregisterNetworkCallback(androidx.work.impl.constraints.c_2.a)
                        androidx.work.impl.constraints.c_2.d = null
                        androidx.work.impl.constraints.c_2.e = false
                    }
                }
                Unit
            }
            25 -> com.braze.Braze.V(
                value1 as Braze,
                value2 as Context
            )
            26 -> BrazeUser.B(
                value1 as String,
                value2 as JSONArray
            )
            // Unlike case 28, value1 may be null here.
            27 -> BannersDataStoreProvider.g(
                value1 as Context?,
                value2 as BannersDataStoreProvider
            )
            28 -> ContentCardsDataStoreProvider.g(
                value1 as Context,
                value2 as ContentCardsDataStoreProvider
            )
            else -> DataStoreProvider.d(
                value1 as DataStoreKey,
                value2 as Boolean
            )
        }
}
