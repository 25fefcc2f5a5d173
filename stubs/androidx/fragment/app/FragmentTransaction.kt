// Stand-in for androidx.fragment's FragmentTransaction (an AAR, not served here).
package androidx.fragment.app

/** Fragment operations applied together on commit; [onCommit] adds one fragment under its tag. */
class FragmentTransaction internal constructor(private val onCommit: (String, Fragment) -> Unit) {
    private val added = ArrayList<Pair<String, Fragment>>()

    /** Adds [fragment] (with no view) under [tag] when committed. */
    fun add(fragment: Fragment, tag: String): FragmentTransaction = apply { added += tag to fragment }

    /** Applies the operations, even after the host saved its state; returns no back stack id (-1). */
    fun commitAllowingStateLoss(): Int {
        added.forEach { (tag, fragment) -> onCommit(tag, fragment) }
        added.clear()
        return -1
    }
}
