package net.sydalor.android.player

/** The media player a component is built for; a plain player. */
interface PlayerHandle
