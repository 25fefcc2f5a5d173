package net.sydalor.android.callbacks3

import com.welredor.android.ViewId
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.VideoAdTrackerSyntax
import com.welredor.android.internal.`VideoAdTrackerSyntax$DefaultImpls$1`

/** A queued state change of a video ad, by [kind]: 0 pauses it, any other kind completes it and closes its tracker (VideoAdTrackerActivityHandler). */
class VideoAdStateAction(
    syntax: VideoAdTrackerSyntax,
    tracker: `VideoAdTrackerSyntax$DefaultImpls$1`,
    viewId: ViewId,
    kind: Int,
) : (RunningDependencies) -> Unit by VideoAdTrackerActivityHandler(syntax, tracker, viewId, kind)
