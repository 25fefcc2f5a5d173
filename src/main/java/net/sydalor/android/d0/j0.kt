package net.sydalor.android.d0

/** The bundled player copy's track group: [a] tracks of one kind. */
class j0(@JvmField val a: Int)
