// Stand-in for Google's datatransport Priority (datatransport is not served here).
package com.google.android.datatransport

/** How urgently an event is sent. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
