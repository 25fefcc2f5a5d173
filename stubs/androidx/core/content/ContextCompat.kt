// Stand-in for androidx.core's ContextCompat (androidx.core is an AAR, not served here).
package androidx.core.content

import android.content.Context
import android.os.Process

object ContextCompat {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for [permission] in this process. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
