// Stand-in for androidx.activity's IntentSenderRequest (an AAR, which Maven's class path can't take).
package androidx.activity.result

import android.content.IntentSender

/** A request to start [intentSender] for a result. */
class IntentSenderRequest(val intentSender: IntentSender)
