// Stand-in for androidx.core's ResourcesCompat (core is an AAR, not served here).
package androidx.core.content.res

import android.graphics.Typeface

object ResourcesCompat {
    /** Told when a font that was asked for is retrieved. */
    abstract class FontCallback {
        abstract fun onFontRetrieved(typeface: Typeface)
    }
}
