// Stand-in for a video player library's internals in package player (not served here).
package player

/** An action on a player's view holder; keeps the last value applied to it. */
class ViewHolderAction {
    var value = 0f
        private set

    companion object {
        @JvmStatic
        fun applyValue(action: ViewHolderAction, value: Float) {
            action.value = value
        }
    }
}
