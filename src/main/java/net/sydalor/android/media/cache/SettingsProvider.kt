package net.sydalor.android.media.cache

/** Common type of the merged callback classes; it declares no member of its own. */
interface SettingsProvider
