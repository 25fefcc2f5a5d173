// Stand-in for media3's TrackSelectionParameters (media3-common is an AAR, not served here).
package androidx.media3.common

/** Constraints on the tracks a player selects, such as the [preferredAudioLanguage]. */
class TrackSelectionParameters(val preferredAudioLanguage: String?)
