package com.torneren.android.app.utils.span

import android.text.SpannableStringBuilder

/**
 * Removes leading and trailing whitespace, such as the line breaks Html.fromHtml leaves after the
 * last paragraph, from [builder] in place, keeping its spans. Returns the same builder.
 */
fun trimSpannable(builder: SpannableStringBuilder): SpannableStringBuilder {
    var end = builder.length
    while (end > 0 && builder[end - 1].isWhitespace()) end--
    builder.delete(end, builder.length)

    var start = 0
    while (start < builder.length && builder[start].isWhitespace()) start++
    builder.delete(0, start)

    return builder
}
