// Stand-in for androidx.fragment's FragmentFactory (an AAR, not served here).
package androidx.fragment.app

/** Builds an activity's fragments; apps register their own subclass. */
open class FragmentFactory
