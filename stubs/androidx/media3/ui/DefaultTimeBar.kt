// Stand-in for media3 UI's DefaultTimeBar (media3 is served only as AARs).
package androidx.media3.ui

import android.content.Context
import android.graphics.Rect
import android.view.View

/** A seek bar; [G] is its scrubber's scale and [b] the bounds that hold the scrubber. */
class DefaultTimeBar(context: Context) : View(context) {
    @JvmField
    var G = 1f

    @JvmField
    val b = Rect()
}
