/*
 * Suspends while the dependencies' error publisher publishes, adding no handling of its own.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.internal.RunningDependencies

internal suspend fun RunningDependencies.publishErrors() {
    errorPublisher.publish()
}
