package net.sydalor.android.player

/** Told when the player has prepared its media. */
fun interface PreparedListener {
    fun onPrepared()
}
