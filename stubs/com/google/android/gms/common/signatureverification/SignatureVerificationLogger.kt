// Stand-in for Play services' signature verification logger (play-services-basement is not served here).
package com.google.android.gms.common.signatureverification

/** Logs the outcome of signature verifications. */
interface SignatureVerificationLogger
