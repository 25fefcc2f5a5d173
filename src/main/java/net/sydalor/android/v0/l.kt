package net.sydalor.android.v0

/** The bundled player copy's video size. */
class l
