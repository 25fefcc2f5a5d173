package net.sydalor.android.i0

/** The bundled player copy's group of cues (subtitles) shown at once. */
class c_2
