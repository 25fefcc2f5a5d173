// Stand-in for media3's FlagSet (media3-common is an AAR, not served here).
package androidx.media3.common

/** The set of event flags raised in one round of a player's listener events. */
class FlagSet
