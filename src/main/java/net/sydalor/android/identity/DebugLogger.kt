package net.sydalor.android.identity

import com.welredor.android.logging.Logger

/** Holds the SDK logger that identity debug messages are written to. */
class DebugLogger(val logger: Logger)
