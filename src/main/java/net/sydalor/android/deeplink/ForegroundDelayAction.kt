/*
 * After a half-second pause, checks whether the app is in the foreground with a known active
 * activity. If so, it works on the main dispatcher and either shows the already-granted dialog or
 * requests location permission with the given request code and background flag. Otherwise it does
 * nothing.
 */
package net.sydalor.android.deeplink

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.deeplink.DeeplinkSolverImpl
import com.torneren.android.app.application.permissions.PermissionsActivity
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.Foreground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ForegroundDelayAction(deeplinkSolver: DeeplinkSolverImpl,requestCode:Int,needBgPermissionToo:Boolean) {
    delay(500)

    // get last known activity
    val activeActivity: HTVActivity? = Foreground.activeActivity
    // Foreground state is read after the delay, not when the call starts.
    if(Foreground.isForeground && activeActivity!=null){
        //do on main dispatcher
        withContext(Dispatchers.Main){
            val gotPermission = DataUtils.hasLocationPermission(activeActivity)
            if(gotPermission){
                deeplinkSolver.showAlreadyGotPermissionDialog(activeActivity)
            }else{
                PermissionsActivity.askForLocationPermissionsWithRationaleIfNeeded(activeActivity,requestCode,needBgPermissionToo)
            }
        }
    }
}
