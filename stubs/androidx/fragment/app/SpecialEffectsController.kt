// Stand-in for androidx.fragment's SpecialEffectsController and its obfuscated effects c_2 and h (androidx.fragment is an AAR, not served here).
package androidx.fragment.app

import android.view.View

/** Runs the effects (animations, transitions) of fragment operations. */
class SpecialEffectsController {
    open class Effect

    /** A change to [fragment]; it is complete once each effect added to it has completed. */
    class Operation(val fragment: Fragment) {
        private val effects = mutableListOf<Effect>()
        var isComplete = false
            private set

        fun addEffect(effect: Effect) {
            effects += effect
        }

        fun completeEffect(effect: Effect) {
            if (effects.remove(effect) && effects.isEmpty()) isComplete = true
        }
    }
}

/** What an effect knows of its [operation]. */
open class SpecialEffectsInfo(val operation: SpecialEffectsController.Operation)

/** An animation effect, for the operation of [c]. */
class c_2(@JvmField val c: SpecialEffectsInfo) : SpecialEffectsController.Effect()

/** A transition effect: [n] maps the names of the entering shared elements to their views; [o] tells whether it pops. */
class h(@JvmField val n: Map<String, View>, @JvmField val o: Boolean) : SpecialEffectsController.Effect() {
    /** The transitions of the operations that this effect runs. */
    @JvmField
    val c = ArrayList<i>()
}

/** The transition of one operation. */
class i(operation: SpecialEffectsController.Operation) : SpecialEffectsInfo(operation)
