package net.sydalor.android.u0

/** The bundled player copy's set of event flags raised in one round of listener events. */
class l
