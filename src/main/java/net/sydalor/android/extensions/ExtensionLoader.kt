package net.sydalor.android.extensions

import java.lang.reflect.Constructor

/** Loads the constructors of optional extension extractors, which are present only when their module is bundled. */
object ExtensionLoader {
    private const val FLAC_EXTRACTOR = "androidx.media3.decoder.flac.FlacExtractor"
    private const val MIDI_EXTRACTOR = "androidx.media3.decoder.midi.MidiExtractor"

    class Entry {
        /** Supplies the constructor of one extension; throws when the extension is absent. */
        fun interface ConstructorSupplier {
            fun createConstructor(): Constructor<*>
        }
    }

    /** The FLAC extension extractor's constructor, taking its flags. */
    @JvmStatic
    fun loadFirstConstructor(): Constructor<*> = Class.forName(FLAC_EXTRACTOR).getConstructor(Int::class.javaPrimitiveType)

    /** The MIDI extension extractor's constructor. */
    @JvmStatic
    fun loadSecondConstructor(): Constructor<*> = Class.forName(MIDI_EXTRACTOR).getConstructor()
}
