package net.sydalor.android.renderers

/** Makes a player's renderers; a plain source. */
interface RendererSource
