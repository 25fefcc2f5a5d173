/*
 * Works as one callable whose fixed index, set at construction and never changed, selects which
 * body runs on the two untyped arguments. Most bodies treat the first argument as a Koin Scope and
 * build an object from dependencies resolved out of it, forming chains such as ApiService to data
 * source to repository to use case to view model. Other bodies look up kotlinx serializers from a
 * class and a list of type arguments, compare or pair values, or fold coroutine context elements
 * into a string or a merged context. The caller must pass arguments of the exact types the chosen
 * body casts to. The file-level suppression lets the code reach library members that are normally
 * hidden, such as CombinedContext and parametrizedSerializerOrNull.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.di3

import com.hearst.magnumapi.network.ApiService
import com.hearst.magnumapi.network.WeatherDataGetter
import com.torneren.android.app.application.OnboardingStore
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.app.utils.preferences.BasePreferencesStorage
import com.torneren.android.app.utils.preferences.CCPAPreferences
import com.torneren.android.app.utils.preferences.FirebaseUserPropertiesPreferences
import com.torneren.android.app.utils.preferences.MiscPreferences
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.app.utils.preferences.PushPreferences
import com.torneren.android.app.utils.preferences.SevereWeatherPreferences
import com.torneren.android.app.utils.preferences.WeatherIconPreferences
import com.torneren.android.app.utils.preferences.WeatherPreferences
import com.torneren.android.app.utils.preferences.WidgetPreferences
import com.torneren.android.app.utils.preferences.ZipPreferences
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper
import com.torneren.android.feature_author_details.data.AuthorRemoteDataSource
import com.torneren.android.feature_author_details.data.AuthorRepositoryImpl
import com.torneren.android.feature_author_details.domain.AuthorRepository
import com.torneren.android.feature_author_details.domain.GetAuthorDetails
import com.torneren.android.feature_author_details.presentation.AuthorDetailViewModel
import com.torneren.android.feature_closings.data.ClosingsDetailsMapper
import com.torneren.android.feature_closings.domain.ClosingsRepository
import com.torneren.android.feature_closings.domain.GetClosingsDetails
import com.torneren.android.feature_weather_alerts.data.WeatherAlertsMapper
import com.torneren.android.feature_weather_alerts.domain.GetWeatherAlerts
import com.torneren.android.feature_weather_alerts.presentation.AlertsViewModel

import net.sydalor.android.common.ElementClassifierProvider

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

import org.koin.core.scope.Scope

/**
 * Koin definitions and library lambdas merged into one function; [index] picks the body.
 */
@Suppress("UNCHECKED_CAST")
class DefinitionDispatcher4(val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast inside each branch, so a wrong argument type throws
     * ClassCastException. Any index outside 0 to 28, negative ones included, falls to the else
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            // Indexes 0 to 10 each wrap the default BasePreferencesStorage definition; the null
            // qualifier and null parameters ask Koin for the unqualified binding.
            0 -> WeatherPreferences((p1 as Scope).get<BasePreferencesStorage>(null, null))
            1 -> SevereWeatherPreferences((p1 as Scope).get<BasePreferencesStorage>(null, null))
            2 -> ZipPreferences((p1 as Scope).get<BasePreferencesStorage>(null, null))
            // After the first cast, p1 is smart-cast to Scope, so the second lookup needs no cast.
            3 -> CCPAPreferences((p1 as Scope).get<BasePreferencesStorage>(null, null), p1.get<AppPreferencesStorage>(null, null))
            4 -> PushPreferences((p1 as Scope).get<BasePreferencesStorage>(null, null))
            5 -> ArticlePreferences((p1 as Scope).get<BasePreferencesStorage>(null, null))
            6 -> WidgetPreferences((p1 as Scope).get<BasePreferencesStorage>(null, null))
            7 -> ApiModePreferences((p1 as Scope).get<BasePreferencesStorage>(null, null))
            8 -> PermissionsPreferences((p1 as Scope).get<BasePreferencesStorage>(null, null))
            9 -> MiscPreferences((p1 as Scope).get<BasePreferencesStorage>(null, null))
            10 -> FirebaseUserPropertiesPreferences((p1 as Scope).get<BasePreferencesStorage>(null, null))
            // The KClass argument picks the definition registered for OnboardingPreferences, and
            // the result is returned typed as OnboardingStore; index 12 does the same for the
            // weather icon store.
            11 -> { (p1 as Scope).get<OnboardingStore>(OnboardingPreferences::class, null, null) }
            12 -> { (p1 as Scope).get<WeatherIconResourceStore>(WeatherIconPreferences::class, null, null) }
            13 -> {
                val types = p2 as List<KType>
                // The true flag requests failure when a type argument has no serializer, rather
                // than a null list.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                (p1 as KClass<Any>).parametrizedSerializerOrNull(serializers, ElementClassifierProvider(types, 2))
            }
            // Index 14 matches index 13 but wraps the serializer as nullable; a null lookup stays
            // null through the safe call.
            14 -> {
                val types = p2 as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                (p1 as KClass<Any>).parametrizedSerializerOrNull(serializers, ElementClassifierProvider(types, 3))?.nullable
            }
            // true when the first flag of the old and new pair is unchanged
            15 -> ((p1 as Pair<*, *>).first as Boolean) == ((p2 as Pair<*, *>).first as Boolean)
            // Acts as a fold step that joins elements with commas: starting from "", a Job gives
            // "Job", then adding a dispatcher gives "Job, Dispatcher".
            16 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            // merges an element into a context, keeping the interceptor last
            17 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Dropping the element's key first makes a new element replace an old one with the
                // same key instead of sitting beside it.
                val removed = acc.minusKey(element.key)
                // This case occurs when the accumulator held only an element with the same key, so
                // the element alone is the whole result.
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            // With only the interceptor left, the result pairs the element with
                            // it, and the interceptor still comes last.
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            // Mappers take no dependencies, so each call builds a new one.
            18 -> AuthorDetailsMapper()
            19 -> AuthorRemoteDataSource((p1 as Scope).get<ApiService>(null, null))
            20 -> AuthorRepositoryImpl((p1 as Scope).get<AuthorRemoteDataSource>(null, null))
            // Resolves the AuthorRepository interface rather than the AuthorRepositoryImpl class
            // that index 20 builds.
            21 -> GetAuthorDetails(
                (p1 as Scope).get<CoroutineDispatcherProvider>(null, null),
                p1.get<AuthorRepository>(null, null),
                p1.get<AuthorDetailsMapper>(null, null)
            )
            // The view model depends on the GetAuthorDetails use case from index 21, plus the
            // dispatcher provider.
            22 -> AuthorDetailViewModel(
                (p1 as Scope).get<CoroutineDispatcherProvider>(null, null),
                p1.get<GetAuthorDetails>(null, null)
            )
            23 -> WeatherAlertsMapper()
            // WeatherDataGetter supplies the data, and the mapper from index 23 converts it.
            24 -> GetWeatherAlerts(
                (p1 as Scope).get<WeatherDataGetter>(null, null),
                p1.get<WeatherAlertsMapper>(null, null)
            )
            // IActiveZipTracker is passed in alongside the alerts use case from index 24.
            25 -> AlertsViewModel(
                (p1 as Scope).get<CoroutineDispatcherProvider>(null, null),
                p1.get<GetWeatherAlerts>(null, null),
                p1.get<IActiveZipTracker>(null, null)
            )
            // Indexes 26 and 27 return both arguments unchanged as a Pair, with no cast.
            26 -> p1 to p2
            27 -> p1 to p2
            // The else branch below uses this mapper through its own Scope lookup.
            28 -> ClosingsDetailsMapper()

            else -> GetClosingsDetails(
                (p1 as Scope).get<CoroutineDispatcherProvider>(null, null),
                p1.get<ClosingsRepository>(null, null),
                p1.get<ClosingsDetailsMapper>(null, null)
            )
        }
    }
}
