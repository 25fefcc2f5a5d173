// Stand-in for androidx.fragment's FragmentManager (an AAR, not served here).
package androidx.fragment.app

import android.app.Activity
import android.os.Bundle
import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

/** Manages fragments of [host] (attached to it when added); keeps the lifecycle callbacks registered on it. */
open class FragmentManager(private val host: Activity? = null) {
    /** The listeners told of back stack changes. */
    @JvmField
    val o = ArrayList<OnBackStackChangedListener>()

    interface OnBackStackChangedListener {
        fun onBackStackChangeCancelled()
    }

    companion object {
        /** Whether messages of [level] are logged under the FragmentManager tag. */
        @JvmStatic
        fun isLoggingEnabled(level: Int): Boolean = android.util.Log.isLoggable("FragmentManager", level)
    }

    /** True once the host saved its state; fragment transactions must wait until it is restored. */
    var isStateSaved: Boolean = false

    private val lifecycleCallbacks = CopyOnWriteArrayList<FragmentLifecycleCallbacks>()

    private val fragmentsByTag = LinkedHashMap<String, Fragment>()

    /** The fragment added under [tag], or null. */
    fun findFragmentByTag(tag: String?): Fragment? = fragmentsByTag[tag]

    /** A transaction whose operations apply when it is committed. */
    fun beginTransaction(): FragmentTransaction = FragmentTransaction { tag, fragment ->
        fragment.activity = host
        fragmentsByTag[tag] = fragment
    }

    fun registerFragmentLifecycleCallbacks(cb: FragmentLifecycleCallbacks, recursive: Boolean) {
        lifecycleCallbacks.add(cb)
    }

    fun unregisterFragmentLifecycleCallbacks(cb: FragmentLifecycleCallbacks) {
        lifecycleCallbacks.remove(cb)
    }

    /** Told of the lifecycle of the manager's fragments; each callback does nothing unless overridden. */
    abstract class FragmentLifecycleCallbacks {
        open fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {}
    }
}
