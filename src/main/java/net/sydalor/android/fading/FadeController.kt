package net.sydalor.android.fading

import android.graphics.drawable.Drawable

/** Fades [overlay] in; [fadeProgress] is how far the fade has come (0..1). */
class FadeController(val overlay: Drawable) {
    var fadeProgress = 0f
}
