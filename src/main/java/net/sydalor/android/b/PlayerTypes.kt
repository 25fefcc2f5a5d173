package net.sydalor.android.b

/** The bundled player copy's media metadata. */
class a0

/** The bundled player copy's playback parameters. */
class k0

/** The bundled player copy's player. */
interface l0 {
    /** The commands that the player accepts at a moment. */
    class a_2
}

/** The bundled player copy's device info. */
class m

/** The bundled player copy's tracks. */
class y0
