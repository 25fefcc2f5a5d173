package com.welredor.android.internal

import com.welredor.android.identify.AliasStorage
import com.welredor.android.internal.errorreporting.ErrorReporter

/** The parts of the SDK that calls made while it is running use. [r] reports its errors. */
class RunningDependencies(
    val aliasStorage: AliasStorage,
    val clientContextRecorder: ClientContextRecorder,
    @JvmField val r: ErrorReporter,
)
