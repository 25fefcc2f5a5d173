// Stand-in for androidx.activity's OnBackPressedDispatcher (an AAR, not served here).
package androidx.activity

import android.window.OnBackInvokedDispatcher

/** Routes back presses; on Android 13 and later through the platform's [invoker]. */
class OnBackPressedDispatcher {
    var invoker: OnBackInvokedDispatcher? = null
        private set

    fun setOnBackInvokedDispatcher(invoker: OnBackInvokedDispatcher) {
        this.invoker = invoker
    }
}
