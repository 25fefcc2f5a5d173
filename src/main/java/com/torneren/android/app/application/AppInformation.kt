/*
 * Serializable pair of the app's display name and version name.
 */
package com.torneren.android.app.application

import java.io.Serializable

data class AppInformation(
    val appName: String,
    val appVersionName: String
) : Serializable
