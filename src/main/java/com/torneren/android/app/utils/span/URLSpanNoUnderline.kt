/*
 * Keeps URLSpan's link colour and click but draws no underline.
 */
package com.torneren.android.app.utils.span

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A URLSpan drawn without an underline.
 */
class URLSpanNoUnderline(url: String?) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Must come after super, which turns the underline on.
        ds.isUnderlineText = false
    }
}
