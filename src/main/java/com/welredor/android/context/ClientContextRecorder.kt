package com.welredor.android.context

/** The client context recorder, as the trackers name it. */
typealias ClientContextRecorder = com.welredor.android.internal.ClientContextRecorder
