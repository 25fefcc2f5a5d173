/*
 * Bundles many unrelated two-argument functions into one Function2, and a fixed integer chosen at
 * construction picks the behavior for every call. Several branches are Koin definition bodies.
 * They take the Scope as the first argument, or read a ParametersHolder from the second in one
 * case, resolve dependencies through unqualified scope.get calls and construct the result. Other
 * branches are fold operations over a CoroutineContext: the accumulator comes in first, the
 * current element second, and the result becomes the next accumulator. The rest pair, compare or
 * pass through their arguments. No branch checks types before casting, so a wrong argument type
 * throws ClassCastException.
 */
package net.sydalor.android.definitions

import android.content.SharedPreferences
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.hearst.utilitymap.data.UtilityMapRemoteDataSource
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig
import com.torneren.android.app.feed.views.utilitymap.carousel.ShareCarouselItem
import com.torneren.android.app.feed.views.utilitymap.eligibility.EligibilityParamsMapper
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetEligibilityParams
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetLastKnownUserLocation
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetViciniElegibilityImpl
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityNodeInfo
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.feature_app_update.data.AppUpdatePreferencesStore
import com.torneren.android.feature_app_update.domain.CheckAppUpdateImpl
import com.torneren.android.feature_app_update.domain.SaveUpdateRequestedImpl
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
import com.torneren.android.feature_closings.domain.GetClosingsDetails
import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import com.torneren.android.utils.support.DynamicImagesManager
import com.torneren.android.utils.support.FrescoCachedImageBuster
import com.torneren.android.utils.support.WebViewViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement
import net.sydalor.android.entries.KeyValueEntry
import net.sydalor.android.lambdas.CapturingLambda
import net.sydalor.android.threadcontext.ThreadContextState
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument lambda whose body is selected by [definitionIndex].
 * Covers Koin definitions of several modules as well as coroutine-context folds
 * and small pairing helpers.
 */
class DefinitionLambda(
    val definitionIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The when is exhaustive through its else branch, so any index outside 0 to 28, negative ones
     * included, reaches the last branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (definitionIndex) {
        0 -> {
            val scope = p1 as Scope
            ClosingsViewModel(
                scope.get(CoroutineDispatcherProvider::class, null, null),
                scope.get(GetClosingsDetails::class, null, null)
            )
        }
        1 -> KoinFragmentFactory()
        // Branches 2 and 3 ignore both arguments and return Unit.
        2 -> Unit
        3 -> Unit
        4 -> DynamicImagesManager(120000L, FrescoCachedImageBuster())
        5 -> FrescoCachedImageBuster()
        6 -> {
            // The string comes from the first parameter supplied at resolution, which arrives as
            // the second argument rather than the scope.
            val holder = p2 as ParametersHolder
            WebViewViewModel(holder.elementAt<String>(0, String::class))
        }
        // Whether any element of the context needs copying for a child coroutine
        7 -> (p1 as Boolean) || p2 is CopyableThreadContextElement<*>
        // Folds a context, copying copyable elements for the child
        8 -> {
            val context = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // CoroutineContext.plus replaces an element that has the same key, so a later element
            // overrides an earlier one in the accumulated context.
            if (element is CopyableThreadContextElement<*>) {
                context + element.copyForChild()
            } else {
                context + element
            }
        }
        9 -> {
            // The first argument is ignored, and the lambda handed to setAccessibilityNodeInfo
            // captures this tab.
            val tab = p2 as TabLayout.Tab
            tab.view.setAccessibilityNodeInfo(CapturingLambda(tab, 8))
            Unit
        }
        // p2 must be a non-null Int, while p1 may be anything, including null.
        10 -> Pair(p1, p2 as Int)
        // Drops the first component of the incoming pair: with p1 = (a, b) and p2 = c the result
        // is (b, c).
        11 -> Pair((p1 as Pair<*, *>).second, p2)
        12 -> p1 to p2
        // Returns the first argument unchanged and ignores the second.
        13 -> p1
        14 -> KeyValueEntry(1, p1, p2)
        15 -> {
            val scope = p1 as Scope
            // Branches 16 and 18 obtain an AppUpdateManager through scope.get rather than calling
            // the factory themselves.
            AppUpdateManagerFactory.create(scope.androidApplication())
        }
        16 -> {
            val scope = p1 as Scope
            AppUpdateHelper(
                scope.androidContext(),
                scope.get(AppUpdateManager::class, null, null)
            )
        }
        17 -> {
            val scope = p1 as Scope
            AppUpdatePreferencesStore(
                scope.get(SharedPreferences::class, null, null)
            )
        }
        18 -> {
            val scope = p1 as Scope
            CheckAppUpdateImpl(
                scope.get(AppUpdatePreferencesStore::class, null, null),
                scope.get(AppUpdateManager::class, null, null),
                scope.get(AppConfigManager::class, null, null)
            )
        }
        19 -> {
            val scope = p1 as Scope
            SaveUpdateRequestedImpl(
                scope.get(AppUpdatePreferencesStore::class, null, null)
            )
        }
        // Uses equals, so two null arguments compare equal.
        20 -> p1 == p2
        // Ignores the second argument; counting past Int.MAX_VALUE wraps to Int.MIN_VALUE.
        21 -> (p1 as Int) + 1
        // Counts thread context elements; a single element is kept as-is when the count is 0
        22 -> {
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // Starting from 0, the first matching element makes the result that element
                // itself. On the next match p1 is no longer an Int, so count falls back to 1 and
                // the result is 2, and a third match gives 3. Non-matching elements return the
                // accumulator as is.
                val count = p1 as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                p1
            }
        }
        // Finds the first thread context element
        23 -> {
            val found = p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element
            // Once a match is held it is returned unchanged, so later elements cannot replace it.
            // Until then a non-matching element leaves null.
            found ?: element as? ThreadContextElement<*>
        }
        // Applies each thread context element and records its previous state
        24 -> {
            val state = p1 as ThreadContextState
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // updateThreadContext runs before anything is stored, and its return value lands
                // in oldValues at the same index as the element in elements, so each element stays
                // paired with the value it replaced. The shared index needs room in both for every
                // matching element of the fold.
                val oldValue = element.updateThreadContext(state.context)
                val index = state.index
                state.oldValues[index] = oldValue
                state.index = index + 1
                state.elements[index] = element as ThreadContextElement<Any?>
            }
            state
        }
        25 -> EligibilityParamsMapper()
        26 -> {
            val scope = p1 as Scope
            GetEligibilityParams(
                scope.androidContext(),
                scope.get(GetViciniConfig::class, null, null),
                scope.get(EligibilityParamsMapper::class, null, null)
            )
        }
        27 -> {
            val scope = p1 as Scope
            GetLastKnownUserLocation(
                scope.get(FusedLocationApiHelper::class, null, null)
            )
        }
        28 -> {
            val scope = p1 as Scope
            // Dependencies are resolved in this order but passed to the constructor as params,
            // source, location.
            val source: UtilityMapRemoteDataSource = scope.get(UtilityMapRemoteDataSource::class, null, null)
            val location: GetLastKnownUserLocation = scope.get(GetLastKnownUserLocation::class, null, null)
            val params: GetEligibilityParams = scope.get(GetEligibilityParams::class, null, null)
            GetViciniElegibilityImpl(params, source, location)
        }
        else -> {
            // Reached for every index not matched above.
            val scope = p1 as Scope
            ShareCarouselItem(
                scope.get(CoroutineDispatcherProvider::class, null, null),
                scope.get(ShareContent::class, null, null)
            )
        }
    }
}
