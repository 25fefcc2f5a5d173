package com.welredor.android.debug

/** The SDK's debug screen model: the actions [debugActionProvider] records. */
class DebugViewModel(val debugActionProvider: DebugActionRecorder)
