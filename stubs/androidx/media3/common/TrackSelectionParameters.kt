// Stand-in for media3's TrackSelectionParameters (media3-common is an AAR, not served here).
package androidx.media3.common

/**
 * Constraints on the tracks a player selects, such as the [preferredAudioLanguage]: the track types
 * whose selection is overridden or disabled and the text track preferences.
 */
class TrackSelectionParameters(
    val preferredAudioLanguage: String?,
    val overriddenTrackTypes: Set<Int> = emptySet(),
    val disabledTrackTypes: Set<Int> = emptySet(),
    val ignoredTextSelectionFlags: Int = 0,
    val preferredTextLanguage: String? = null,
    val preferredTextRoleFlags: Int = 0,
) {
    /** A builder starting from these parameters. */
    fun buildUpon() = Builder(this)

    class Builder(from: TrackSelectionParameters) {
        private val preferredAudioLanguage = from.preferredAudioLanguage
        private val overriddenTrackTypes = from.overriddenTrackTypes.toMutableSet()
        private val disabledTrackTypes = from.disabledTrackTypes.toMutableSet()
        private var ignoredTextSelectionFlags = from.ignoredTextSelectionFlags
        private var preferredTextLanguage = from.preferredTextLanguage
        private var preferredTextRoleFlags = from.preferredTextRoleFlags

        fun clearOverridesOfType(trackType: Int) = apply { overriddenTrackTypes.remove(trackType) }

        fun setTrackTypeDisabled(trackType: Int, disabled: Boolean) = apply {
            if (disabled) disabledTrackTypes.add(trackType) else disabledTrackTypes.remove(trackType)
        }

        fun setIgnoredTextSelectionFlags(flags: Int) = apply { ignoredTextSelectionFlags = flags }

        fun setPreferredTextLanguage(language: String?) = apply { preferredTextLanguage = language }

        fun setPreferredTextRoleFlags(roleFlags: Int) = apply { preferredTextRoleFlags = roleFlags }

        fun build() = TrackSelectionParameters(
            preferredAudioLanguage, overriddenTrackTypes.toSet(), disabledTrackTypes.toSet(),
            ignoredTextSelectionFlags, preferredTextLanguage, preferredTextRoleFlags,
        )
    }
}
