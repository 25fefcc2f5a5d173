// Stand-in for the Nativo SDK's full-screen video dialog (closed, not served here).
package net.sydalor.sdk.video.fullscreen

import android.view.View
import net.sydalor.sdk.video.VideoPlayer

/** Shows a Nativo video full screen; its close button dismisses it. */
class FullScreenVideoDialogFragment {
    var isDismissed = false

    fun dismiss() {
        isDismissed = true
    }

    companion object {
        /** Click on the player: pauses or resumes it. */
        @JvmStatic
        fun a(player: VideoPlayer, v: View?) = player.togglePlayback()

        /** Click on the close button: dismisses the dialog. */
        @JvmStatic
        fun a(dialog: FullScreenVideoDialogFragment, v: View?) = dialog.dismiss()
    }
}
