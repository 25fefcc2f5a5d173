// Stand-in for androidx.activity's ComponentActivity (an AAR, not served here).
package androidx.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycle

/** An activity whose [lifecycle] follows its own callbacks. */
open class ComponentActivity : Activity(), LifecycleOwner {
    private val registry = ProcessLifecycle()
    override val lifecycle: Lifecycle get() = registry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handle(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy() {
        registry.handle(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    companion object {
        /** The version of the saved state that these activities write. */
        @JvmField
        val g = 1
    }
}
