package com.torneren.android.app.application

/** Gives the app's name and version. */
interface GetAppInformation {
    fun execute(): AppInformation
}
