/*
 * Reports a failure of the segment change listener through the SDK's error reporter with a fixed
 * message.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.Sdk

internal fun Sdk.reportSegmentError(throwable: Throwable) {
    errorReporter().report("Error listening for segment changes", throwable)
}
