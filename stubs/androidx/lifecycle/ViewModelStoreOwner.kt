// Stand-in for lifecycle-viewmodel's ViewModelStoreOwner and savedstate's savedStateHandlesVM (AARs, not served here).
package androidx.lifecycle

import java.util.WeakHashMap

/** Something that owns view models and keeps them across configuration changes. */
interface ViewModelStoreOwner

/** The view model that keeps the saved-state handles of one owner. */
class SavedStateHandlesVM

private val savedStateHandlesVMs = WeakHashMap<ViewModelStoreOwner, SavedStateHandlesVM>()

/** The owner's SavedStateHandlesVM, made on first use and then the same for that owner. */
val ViewModelStoreOwner.savedStateHandlesVM: SavedStateHandlesVM
    get() = synchronized(savedStateHandlesVMs) {
        savedStateHandlesVMs.getOrPut(this) { SavedStateHandlesVM() }
    }
