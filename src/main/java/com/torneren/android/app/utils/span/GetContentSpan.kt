package com.torneren.android.app.utils.span

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.torneren.android.app.application.HTVActivity

/**
 * Link to the content with id [coid]: a click opens it in this app through the content deeplink,
 * e.g. "<package>://content/123".
 */
class GetContentSpan(private val activity: HTVActivity, private val coid: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        val packageName = activity.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$packageName://content/$coid"))
            .setPackage(packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("GetContentSpan", "No screen opens content $coid", e)
        }
    }
}
