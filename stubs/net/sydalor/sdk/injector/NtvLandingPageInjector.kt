// Stand-in for the Nativo SDK (closed, not served here).
package net.sydalor.sdk.injector

/** Shows an ad's landing page; keeps the last value applied to it. */
class NtvLandingPageInjector {
    var value = 0f
        private set

    companion object {
        @JvmStatic
        fun applyValue(injector: NtvLandingPageInjector, value: Float) {
            injector.value = value
        }
    }
}
