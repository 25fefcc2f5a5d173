// Stand-in for lifecycle-livedata's CoroutineLiveData (an AAR, not served here).
package androidx.lifecycle

import kotlinx.coroutines.Job

/** A live data fed by a coroutine block; [b] is the job running that block, null when done. */
class CoroutineLiveData<T> {
    @JvmField
    var b: Job? = null
}
