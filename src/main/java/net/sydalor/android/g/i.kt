package net.sydalor.android.g

/** Extracts media samples from a container format; one implementation per format. */
interface i
