// Stand-in for androidx.activity's ActivityResultLauncher (an AAR, which Maven's class path can't take).
package androidx.activity.result

/** Starts a request whose result comes back to the screen that made the launcher. */
abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
