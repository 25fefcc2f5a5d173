// Stand-in for androidx.fragment's FragmentActivity (an AAR, not served here).
package androidx.fragment.app

import androidx.activity.ComponentActivity

/** An activity that hosts fragments through its [supportFragmentManager]. */
open class FragmentActivity : ComponentActivity() {
    val supportFragmentManager: FragmentManager = FragmentManager(this)
}
