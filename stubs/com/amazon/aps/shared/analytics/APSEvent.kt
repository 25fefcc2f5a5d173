// Stand-in for Amazon APS' analytics event enums (the APS SDK is not served here).
package com.amazon.aps.shared.analytics

enum class APSEventSeverity { FATAL, ERROR }

enum class APSEventType { EXCEPTION, LOG }
