package net.sydalor.android.media.cache

/** Common type of the merged callback classes; the ones that supply a setting give it from [create]. */
interface SettingsProvider {
    /** The setting's value; a class that supplies none throws. */
    fun create(): Any? = throw UnsupportedOperationException("${javaClass.name} supplies no setting")
}
