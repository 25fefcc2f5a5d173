package net.sydalor.android.identity

import com.welredor.android.logging.Logger
import java.security.KeyStore

/**
 * Holds the SDK logger that identity debug messages are written to, and the device's Android key
 * store ([keyStore], loaded on first use) whose entries it removes.
 */
class DebugLogger(val logger: Logger) {
    val keyStore: KeyStore by lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }
}
