package com.torneren.android.app.utils.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Keeps the click of [span] but draws the link without an underline.
 */
class ClickableSpanNoUnderline(private val span: ClickableSpan) : ClickableSpan() {

    override fun onClick(widget: View) {
        span.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        span.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
