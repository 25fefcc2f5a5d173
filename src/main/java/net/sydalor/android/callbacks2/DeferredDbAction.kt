// Compose runtime internals are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.callbacks2

import android.content.ContentValues
import androidx.collection.MutableObjectIntMap
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.sqlite.db.SupportSQLiteDatabase
import com.hearst.magnumapi.network.model.content.DetailContent
import com.torneren.android.app.feature_cream.FullVideoRecommendationData
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment
import com.welredor.android.event.db.EventDao_Impl
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.thirdparty.db.ThirdPartyDataDao_Impl
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import timber.log.Timber

/**
 * Dispatches on [kind]: event insertion, raw table insertion, text slicing,
 * recommendation content delivery, recompose scope cleanup and third party data usage insertion.
 */
class DeferredDbAction(
    val target: Any?,
    val number: Int,
    val argument: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Fixes kind to 2, the slicing branch: size becomes the slice length in number and action is
     * kept in argument.
     */
    constructor(text: CharSequence, size: Int, action: (CharSequence) -> Any?) : this(text, size, action, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? =
        when (kind) {
            // Passes number and the event array straight to EventDao_Impl.a and returns whatever
            // it returns; input is ignored here.
            0 -> EventDao_Impl.a(target as EventDao_Impl, number, argument as Array<EventEntity>)
            // Input must be the database; number is passed as the conflict algorithm and the
            // insert's row id is the result.
            1 -> {
                val tableName = target as String
                val values = argument as ContentValues
                (input as SupportSQLiteDatabase).insert(tableName, number, values)
            }
            2 -> {
                val text = target as CharSequence
                val action = argument as (CharSequence) -> Any?
                val start = input as Int
                // The end index is clamped to the text length when start + number goes past it or
                // overflows below zero; with length 10, start 7 and number 5 the end becomes 10,
                // so three characters reach action.
                action(text.subSequence(start, (start + number).let { index -> if (index < 0 || index > text.length) text.length else index }))
            }
            3 -> {
                val fragment = target as HTVContentVideoPlayerFragment
                val videoData = argument as FullVideoRecommendationData
                val content = input as DetailContent
                // Number is only used in this log line; the fetched content is stored on the
                // recommendation data and nothing is returned.
                Timber.tag(fragment.LOG_TAG).d("got magnum content for recommendation $number")
                videoData.magnumData = content
                Unit
            }
            4 -> {
                val scope = target as RecomposeScopeImpl
                val trace = argument as MutableObjectIntMap<Any>
                val composition = input
                // All three checks must pass for any cleanup; otherwise the call changes nothing
                // and returns Unit.
                if (scope.e == number && trace == scope.f && composition is CompositionImpl) {
                    // Stop observing the instances this scope did not read with the current token
                    trace.removeIf { obj, instance ->
                        val observed = instance != number
                        if (observed) {
                            composition.removeObservation(obj, scope)
                            // Derived states also lose their derived-state observation and are
                            // taken out of scope.g when it is not null.
                            if (obj is DerivedState<*>) {
                                composition.removeDerivedStateObservation(obj)
                                scope.g?.remove(obj)
                            }
                        }
                        // Returning true drops the entry from trace, so afterwards it holds only
                        // entries whose value equals number.
                        observed
                    }
                }
                Unit
            }
            else -> ThirdPartyDataDao_Impl.a(number, target as ThirdPartyDataDao_Impl, argument as ThirdPartyDataUsageEntity)
        }
}
