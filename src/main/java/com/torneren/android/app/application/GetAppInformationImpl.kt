/*
 * Builds AppInformation from the app_name string resource and a fixed version string, so the
 * version is never read at runtime.
 */
package com.torneren.android.app.application

import android.content.Context
import com.torneren.android.app.R

class GetAppInformationImpl(
    private val context: Context
) : GetAppInformation {

    override fun execute(): AppInformation {
        return AppInformation(
            appName = context.getString(R.string.app_name),
            appVersionName = "5.8.17"
        )
    }
}
