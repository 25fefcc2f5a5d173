package net.sydalor.android.s0

import net.sydalor.android.d0.j0

/** The bundled player copy's track selector: the infos of the tracks it picks from. */
class c_2 {
    /**
     * Track [c] of group [b] for renderer [a]; [d] whether it may be played, [e] what its kind
     * of track is picked by (the audio language for text, the renderer's mixed-type support otherwise).
     */
    class g(@JvmField val a: Int, @JvmField val b: j0, @JvmField val c: Int, @JvmField val d: Boolean, @JvmField val e: Any) {
        /** Builds the infos of a group's tracks. */
        fun interface a_2 {
            fun a(rendererIndex: Int, group: j0, formatSupports: IntArray): List<*>
        }
    }

    /** The selection parameters: [a] lets a track beyond the renderer's capabilities be picked. */
    class c_3(@JvmField val a: Boolean)

    companion object {
        /** The infos of a text group, picked by [selectedAudioLanguage]. */
        @JvmStatic
        fun a(parameters: c_3, selectedAudioLanguage: String, rendererIndex: Int, group: j0, formatSupports: IntArray): List<g> =
            tracks(parameters, selectedAudioLanguage, rendererIndex, group, formatSupports)

        /** The infos of an audio or video group, with the renderer's support for mixed types. */
        @JvmStatic
        fun a(parameters: c_3, mixedMimeTypeSupports: IntArray, rendererIndex: Int, group: j0, formatSupports: IntArray): List<g> =
            tracks(parameters, mixedMimeTypeSupports[rendererIndex], rendererIndex, group, formatSupports)

        /** A track may be played when its renderer handles its format (support 4) or the parameters allow more. */
        private fun tracks(parameters: c_3, pickedBy: Any, rendererIndex: Int, group: j0, formatSupports: IntArray): List<g> =
            List(group.a) { g(rendererIndex, group, it, (formatSupports[it] and 7) == 4 || parameters.a, pickedBy) }
    }
}
