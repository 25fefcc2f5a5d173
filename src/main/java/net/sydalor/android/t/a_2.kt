package net.sydalor.android.t

/** The bundled player copy's audio attributes. */
class a_2
