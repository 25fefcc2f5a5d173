/*
 * Marks activity on the context syntax, then records the URI in the running dependencies' client
 * context recorder, either as the URL or as the referrer.
 */
package net.sydalor.android.callbacks3

import android.net.Uri

import com.welredor.android.internal.InternalContextSyntax
import com.welredor.android.internal.RunningDependencies

class ClientContextUpdater(val syntax: InternalContextSyntax,
    val uri: Uri,
    val kind: Int) : (RunningDependencies) -> Unit {
    override fun invoke(dependencies: RunningDependencies) {
        // Kind 0 stores the URI as the current URL; every other kind, not just 1, stores it as the
        // referrer.
        when (this.kind) {
            0 -> {
                this.syntax.trackActivity()
                dependencies.clientContextRecorder.setUrl(this.uri)
            }
            else -> {
                this.syntax.trackActivity()
                dependencies.clientContextRecorder.setReferrer(this.uri)
            }
        }
    }
}
