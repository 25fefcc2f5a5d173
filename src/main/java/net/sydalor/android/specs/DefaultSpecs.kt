package net.sydalor.android.specs

import net.sydalor.android.extensions.ExtensionLoader
import net.sydalor.android.extensions.Spec

/** The default extractors: one of each extension that is bundled (FLAC with no flags, then MIDI). */
object DefaultSpecs {
    @JvmStatic
    fun createAll(): Array<Spec> {
        val specs = ArrayList<Spec>()
        try {
            specs += ExtensionLoader.loadFirstConstructor().newInstance(0) as Spec
        } catch (e: ReflectiveOperationException) {
            // The FLAC extension is not bundled.
        }
        try {
            specs += ExtensionLoader.loadSecondConstructor().newInstance() as Spec
        } catch (e: ReflectiveOperationException) {
            // The MIDI extension is not bundled.
        }
        return specs.toTypedArray()
    }
}
