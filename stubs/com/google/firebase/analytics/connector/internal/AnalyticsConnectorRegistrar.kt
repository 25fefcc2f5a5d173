// Stand-in for Firebase's analytics connector registrar (Firebase is not served here).
package com.google.firebase.analytics.connector.internal

import android.content.Context
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.components.ComponentContainer

/** Registers the analytics connector component. */
class AnalyticsConnectorRegistrar {
    companion object {
        /** Builds the connector from the container's application context. */
        @JvmStatic
        fun zza(container: ComponentContainer): AnalyticsConnectorImpl =
            AnalyticsConnectorImpl(checkNotNull(container.get(Context::class.java)) { "No Context in the container" })
    }
}
