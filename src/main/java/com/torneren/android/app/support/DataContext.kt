package com.torneren.android.app.support

/** Object containing convenience data context
 */
object DataContext {

    /** Screen width of the device
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var screenDensity: Float = 0f
    /**
     * The values stay zero and this stays false until something assigns them.
     */
    var isInitialized: Boolean = false
}
