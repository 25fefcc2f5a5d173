// Stand-in for androidx.mediarouter's MediaRouteChooserDialog (an AAR, not served here).
package androidx.mediarouter.app

import android.app.Dialog
import android.content.Context

/** The dialog listing the media routes (cast devices) to choose from. */
class MediaRouteChooserDialog(context: Context) : Dialog(context)
