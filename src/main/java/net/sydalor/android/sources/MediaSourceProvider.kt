package net.sydalor.android.sources

/** Makes a player's media sources. */
interface MediaSourceProvider
