// Stand-in for Google Play services' ListenerHolder (play-services-base is not served here).
package com.google.android.gms.common.api.internal

/** Holds a registered listener; its key identifies the registration. */
class ListenerHolder<L> {
    /** Identifies one listener registration by the listener and a tag. */
    data class ListenerKey<L>(val listener: L, val listenerType: String)
}
