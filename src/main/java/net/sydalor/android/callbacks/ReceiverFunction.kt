// kotlinx.coroutines keeps JobNode internal (its JVM class is public); this suppression lets the cast compile.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package net.sydalor.android.callbacks

import android.location.Location
import android.view.View
import androidx.compose.ui.focus.FocusEventModifier
import androidx.compose.ui.focus.FocusState
import androidx.room.InvalidationTracker
import com.hearst.magnumapi.network.model.content.Author
import com.hearst.magnumapi.network.model.data.AlertsData
import com.hearst.magnumapi.network.model.data.ClosingsData
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent
import com.torneren.android.app.feature_settings.presentation.SettingsViewState
import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.feature_settings.ui.push.PushCustomizationsActivity
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.utils.AdViewCache
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.feature_article_details.presentation.Event
import com.torneren.android.feature_article_details.presentation.ViewState
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_article_details.ui.productGallery.ProductGalleryAdapter
import com.torneren.android.feature_article_details.ui.viewholders.ProductGalleryViewHolder
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper
import com.torneren.android.feature_closings.data.ClosingsDetailsMapper
import com.torneren.android.feature_closings.presentation.ClosingsViewState
import com.torneren.android.feature_closings.ui.ClosingsActivity
import com.torneren.android.feature_gallery.ui.BrowseGalleryActivity
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation
import com.torneren.android.feature_search_location.presentation.SearchLocationEvent
import com.torneren.android.feature_search_location.presentation.SearchLocationViewState
import com.torneren.android.feature_search_location.ui.SearchLocationActivity
import com.torneren.android.feature_search_location.ui.list.LocationsListAdapter
import com.torneren.android.feature_weather_alerts.data.WeatherAlertsMapper
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlinx.coroutines.JobNode

/**
 * Adapts a one-argument function reference to one of many member calls on its bound receiver,
 * chosen by kind. In invoke, receiver and p1 are cast to the types that kind expects. A wrong type
 * throws ClassCastException, and a null p1 throws NullPointerException except where the target
 * type is nullable.
 */
class ReceiverFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Fixed at construction, it drives the branch in invoke and, through the two-argument
     * constructor, the owner, name and signature this reference reports. Values 0 to 28 have their
     * own branch, and anything else, negatives included, reaches the final else.
     */
    val kind: Int

    /**
     * Arity is always 1 and flags 0 here. The companion lookups run before kind is assigned, which
     * works because they depend only on the argument. For example, kind 18 reports
     * FusedLocationApiHelper, onNewLocationData and a descriptor taking a Location, while kind 5
     * falls back to the loadResource metadata.
     */
    constructor(receiver: Any?, kind: Int) : super(
        1,
        receiver,
        owner(kind),
        name(kind),
        signature(kind),
        0,
    ) {
        this.kind = kind
    }

    /**
     * Takes all reflection metadata from the caller and stores kind separately, so the caller must
     * keep both describing the same member for the reported name to match the call invoke makes.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    // Dispatches to the referenced member selected by kind.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds 2, 3, 10, 17, 19, 22, 23 and 24 return the callee's result, and every other branch
        // returns Unit. For example, kind 11 with p1 = 3L converts it through Number.toInt to 3
        // and passes it to LocationsListAdapter.onItemClick.
        when (kind) {
            0 -> {
                (receiver as ArticleDetailActivity).onViewStateChanged((p1 as ViewState))
                return Unit
            }
            1 -> {
                (receiver as ArticleDetailActivity).onEventReceived((p1 as Event))
                return Unit
            }
            2 -> return (receiver as BuiltInsResourceLoader).loadResource((p1 as String))
            // kotlin-reflect keeps getValueClassPropertyType private, so it is reached by reflection.
            3 -> return DeserializedClassDescriptor::class.java.getDeclaredMethod("getValueClassPropertyType", Name::class.java).apply { isAccessible = true }.invoke((receiver as DeserializedClassDescriptor), (p1 as Name))
            4 -> {
                (receiver as ProductGalleryAdapter).onItemClick((p1 as String))
                return Unit
            }
            5 -> {
                (receiver as ProductGalleryViewHolder).onListItemClick((p1 as String))
                return Unit
            }
            6 -> {
                (receiver as SearchLocationActivity).onViewStateChanged((p1 as SearchLocationViewState))
                return Unit
            }
            7 -> {
                (receiver as SearchLocationActivity).handleEvents((p1 as SearchLocationEvent))
                return Unit
            }
            8 -> {
                (receiver as SearchLocationActivity).onLocationItemClick((p1 as ZipAndFormattedNameLocation))
                return Unit
            }
            // Kinds 8 and 9 make the same call, so either value gives identical behaviour.
            9 -> {
                (receiver as SearchLocationActivity).onLocationItemClick((p1 as ZipAndFormattedNameLocation))
                return Unit
            }
            10 -> return (receiver as KotlinTypePreparator).prepareType((p1 as KotlinTypeMarker))
            11 -> {
                (receiver as LocationsListAdapter).onItemClick((p1 as Number).toInt())
                return Unit
            }
            12 -> {
                (receiver as FocusEventModifier).onFocusEvent((p1 as FocusState))
                return Unit
            }
            13 -> {
                (receiver as AdViewCache).onAdRemoved((p1 as View))
                return Unit
            }
            14 -> {
                (receiver as InvalidationTracker).notifyInvalidatedObservers((p1 as Set<Int>))
                return Unit
            }
            15 -> {
                (receiver as SettingsActivity).onViewStateChanged((p1 as SettingsViewState))
                return Unit
            }
            16 -> {
                (receiver as SettingsActivity).handleEvent((p1 as SettingsScreenEvent))
                return Unit
            }
            17 -> return (receiver as AuthorDetailsMapper).map((p1 as Author))
            18 -> {
                (receiver as FusedLocationApiHelper).onNewLocationData((p1 as Location))
                return Unit
            }
            19 -> return (receiver as WeatherAlertsMapper).map((p1 as AlertsData))
            20 -> {
                (receiver as PushCustomizationsActivity).onPushSubscriptionItemClicked((p1 as PushSubscriptionItem))
                return Unit
            }
            21 -> {
                (receiver as SevereWeatherAlertsActivity).handleEvent((p1 as com.torneren.android.feature_location_disclaimer.presentation.Event))
                return Unit
            }
            // kotlin-reflect keeps both searches private, so they are reached by reflection.
            22 -> return LazyJavaClassMemberScope::class.java.getDeclaredMethod("searchMethodsByNameWithoutBuiltinMagic", Name::class.java).apply { isAccessible = true }.invoke((receiver as LazyJavaClassMemberScope), (p1 as Name))
            23 -> return LazyJavaClassMemberScope::class.java.getDeclaredMethod("searchMethodsInSupertypesWithoutBuiltinMagic", Name::class.java).apply { isAccessible = true }.invoke((receiver as LazyJavaClassMemberScope), (p1 as Name))
            24 -> return (receiver as ClosingsDetailsMapper).map((p1 as ClosingsData))
            25 -> {
                (receiver as ClosingsActivity).onViewStateChanged((p1 as ClosingsViewState))
                return Unit
            }
            26 -> {
                (receiver as JobNode).invoke((p1 as Throwable?))
                return Unit
            }
            27 -> {
                (receiver as AppConfigManagerImpl).updateFromServer((p1 as Number).toInt())
                return Unit
            }
            28 -> {
                (receiver as BrowseGalleryActivity).onGalleryRecommendedClicked((p1 as Number).toInt())
                return Unit
            }

            else -> {
                (receiver as BrowseGalleryActivity).onViewStateChanged((p1 as com.torneren.android.feature_gallery.ui.ViewState))
                return Unit
            }
        }
    }

    // Reflection metadata for the references built through the two-argument constructor.
    private companion object {
        /**
         * Kinds 3, 18, 19 and 27 get their own owner, and any other kind falls back to
         * BuiltInsResourceLoader, which is kind 2's receiver type.
         */
        fun owner(kind: Int) = when (kind) {
            27 -> AppConfigManagerImpl::class.java
            3 -> DeserializedClassDescriptor::class.java
            18 -> FusedLocationApiHelper::class.java
            19 -> WeatherAlertsMapper::class.java
            else -> BuiltInsResourceLoader::class.java
        }

        /**
         * Keyed by the same four kinds as owner, with loadResource as the shared fallback, so the
         * three lookups must stay in step when a kind is added.
         */
        private fun name(kind: Int): String = when (kind) {
            27 -> "updateFromServer"
            3 -> "getValueClassPropertyType"
            18 -> "onNewLocationData"
            19 -> "map"
            else -> "loadResource"
        }

        private fun signature(kind: Int): String = when (kind) {
            27 -> "updateFromServer\$feature_common_release(I)V"
            3 -> "getValueClassPropertyType(Lorg/jetbrains/kotlin/name/Name;)Lorg/jetbrains/kotlin/types/SimpleType;"
            18 -> "onNewLocationData(Landroid/location/Location;)V"
            19 -> "map(Lcom/hearst/magnumapi/network/model/data/AlertsData;)Lcom/torneren/android/feature_weather_alerts/domain/models/WeatherAlertsForLocation;"
            else -> "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
        }
    }
}
