package com.welredor.android.internal.errorreporting.db.model

import com.welredor.android.context.Platform
import java.util.Date

/** A row of the errors table: one SDK error waiting to be reported, or reported. */
data class ErrorEntity(
    val id: Long,
    val platform: Platform,
    val sdkVersion: String?,
    val qlRuntimeVersion: String?,
    val welredorJavascriptVersion: String?,
    val timeStamp: Date,
    val userId: String?,
    val errorMessage: String?,
    val stackTrace: String?,
    val additionDetails: String?,
    val hostApp: HostApp?,
    val device: String?,
    val isPublished: Boolean,
)
