/*
 * Dispatches one untyped argument to one of many small bodies chosen by the integer fixed at
 * construction, so a single class can serve as many different one-argument lambdas. Each body
 * first casts the argument to the type it expects, then reads a property, runs a predicate,
 * converts a value or registers dependencies. No state is kept between calls beyond the fixed
 * kind, so an instance can be invoked repeatedly and in any order.
 */
package net.sydalor.android.lambdas2

import android.content.Context
import android.util.Base64
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.work.WorkManager
import arrow.core.some
import com.amazon.device.ads.DTBAdResponse
import com.google.android.gms.ads.AdSize
import com.hearst.magnumapi.network.dewy.FullWeather
import com.hearst.magnumapi.network.model.unit.FeedUnit
import com.hearst.magnumapi.network.model.unit.MrecUnit
import com.hearst.magnumapi.network.model.unit.WeatherHomeUnit
import com.hearst.magnumapi.network.model.unit.WeatherLeadUnit
import com.torneren.android.app.support.IDynamicResourcesManager
import com.torneren.android.app.support.IResourceCleaner
import com.torneren.android.utils.support.WebViewViewModel
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.model.cohorts
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.state.api.model.StateResponse
import com.welredor.queryengine.queries.QueryStates
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import net.sydalor.android.definitions.DefinitionLambda
import net.sydalor.android.formatting.MessageFormatter
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/** Shared one-argument lambda; [kind] selects which body runs. */
class SwitchLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * The casts are unchecked, so a caller must pass the type the chosen kind expects or the call
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> (it as DTBAdResponse).defaultVideoAdsRequestCustomParams
        // Kinds 1 to 4 only check the argument's type through the cast and then return Unit.
        1 -> {
            it as Boolean
            Unit
        }
        2 -> {
            it as Metadata
            Unit
        }
        3 -> {
            it as PlaybackException
            Unit
        }
        4 -> {
            it as Int
            Unit
        }
        5 -> WorkManager.getInstance(it as Context)
        6 -> it as Boolean
        7 -> (it as SdkConfiguration).trimMemoryLevels
        8 -> {
            // Expects a pair of a level and a list; for example, level 10 with list [5, 10, 15]
            // gives true.
            val (level, levels) = it as Pair<*, *>
            (levels as List<*>).contains(level as Int?)
        }
        9 -> (it as SdkConfiguration).immediateStart
        // True for every status except NOT_CONNECTED.
        10 -> (it as NetworkConnectivityProvider.Status) != NetworkConnectivityProvider.Status.NOT_CONNECTED
        11 -> it as NetworkConnectivityProvider.Status
        12 -> (it as Char) == '-'
        13 -> (it as Char) == '-'
        14 -> {
            val c = it as Char
            c == 'T' || c == 't'
        }
        15 -> (it as Char) == ':'
        16 -> (it as Char) == ':'
        // The range runs from '0' up to but not including ':', which follows '9', so only the ten
        // ASCII digits match: '5' gives true and ':' gives false.
        17 -> (it as Char) in '0' until ':'
        18 -> {
            val size = it as AdSize
            MessageFormatter.format(size.width, size.height, "[", "x", "]")
        }
        19 -> {
            val unit = it as FeedUnit
            // True only for these three unit subtypes; every other FeedUnit gives false.
            unit is WeatherLeadUnit || unit is WeatherHomeUnit || unit is MrecUnit
        }
        20 -> (it as FullWeather.Response).data
        21 -> {
            // Returns the SHA-1 hash of the whole byte array, which is always 20 bytes long.
            val bytes = it as ByteArray
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(bytes)
            digest.digest()
        }
        // Base64.DEFAULT wraps long output across lines.
        22 -> String(Base64.encode(it as ByteArray, Base64.DEFAULT), StandardCharsets.UTF_8)
        23 -> {
            val (name, states) = it as Pair<*, *>
            Pair(name as String?, (states as QueryStates).cohorts())
        }
        24 -> {
            (it as AccessibilityNodeInfoCompat).setText("Search, has autocomplete")
            Unit
        }
        25 -> {
            val module = it as Module
            // Registers one single and two factories on the module, with definitions from
            // DefinitionLambda kinds 4, 5 and 6.
            module.single<IDynamicResourcesManager>(
                definition = DefinitionLambda(4) as Definition<IDynamicResourcesManager>
            )
            module.factory<IResourceCleaner>(
                definition = DefinitionLambda(5) as Definition<IResourceCleaner>
            )
            module.factory<WebViewViewModel>(
                definition = DefinitionLambda(6) as Definition<WebViewViewModel>
            )
            Unit
        }
        26 -> (it as StateResponse).some()
        27 -> {
            // Only the third element is used: 30 seconds becomes 30000 milliseconds.
            val (_, _, seconds) = it as Triple<*, *, *>
            TimeUnit.SECONDS.toMillis((seconds as Number).toLong())
        }
        // The safe cast gives null when the element is not a CoroutineDispatcher; the else branch
        // then covers every kind outside 0 to 28.
        28 -> (it as CoroutineContext.Element) as? CoroutineDispatcher
        else -> (it as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
    }
}
