package net.sydalor.android.triggers

import com.welredor.android.TriggerAction
import com.welredor.android.appstate.ActivityTracker

/** A trigger whose [action] is built once the SDK runs, unless it was [closed] before. */
interface TriggerActionHolder {
    val activityTracker: ActivityTracker
    val closed: Boolean
    var action: TriggerAction?
}
