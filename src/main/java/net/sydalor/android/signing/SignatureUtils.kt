package net.sydalor.android.signing

import android.content.pm.Signature
import java.security.MessageDigest

/** Signing certificate helpers. */
object SignatureUtils {
    /** The SHA-256 fingerprint of the certificate [signature]. */
    @JvmStatic
    fun toFingerprint(signature: Signature): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
}
