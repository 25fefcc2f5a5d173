// Stand-in for media3's Cue (media3-common is an AAR, not served here).
package androidx.media3.common.text

/** One subtitle cue. */
class Cue

/** The cues shown at one time. */
class CueGroup
