// Stand-in for androidx.core's SharedElementCallback (androidx.core is an AAR, not served here).
package androidx.core.app

import android.view.View

/** Told when the shared elements of a transition start and end moving. */
abstract class SharedElementCallback {
    open fun onSharedElementStart(sharedElementNames: List<String>, sharedElements: List<View>, sharedElementSnapshots: List<View>?) {}

    open fun onSharedElementEnd(sharedElementNames: List<String>, sharedElements: List<View>, sharedElementSnapshots: List<View>?) {}
}
