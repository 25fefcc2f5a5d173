package com.torneren.android.app.utils.kotlinextensions

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader

/**
 * Lays out the lists renamed by [replaceBrokenHtmlListTags]: each item of a bulleted list starts
 * with "• ", each item of a numbered list with its number ("1. ", "2. ", ...), every item is on a
 * line of its own and is indented one step per level of nesting.
 */
class HtmlListTagHandler : Html.TagHandler {

    private class ListState(val ordered: Boolean) {
        var itemCount = 0
    }

    private val lists = ArrayDeque<ListState>()
    private val itemStarts = ArrayDeque<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when {
            tag.equals(HTML_UL_TAG, ignoreCase = true) -> handleList(opening, false, output)
            tag.equals(HTML_OL_TAG, ignoreCase = true) -> handleList(opening, true, output)
            tag.equals(HTML_LI_TAG, ignoreCase = true) -> handleItem(opening, output)
        }
    }

    private fun handleList(opening: Boolean, ordered: Boolean, output: Editable) {
        startNewLine(output)
        if (opening) {
            lists.addLast(ListState(ordered))
        } else {
            lists.removeLastOrNull()
        }
    }

    private fun handleItem(opening: Boolean, output: Editable) {
        if (opening) {
            startNewLine(output)
            itemStarts.addLast(output.length)
            // An item outside any list is shown as a bulleted one.
            val list = lists.lastOrNull()
            if (list != null && list.ordered) {
                list.itemCount++
                output.append("${list.itemCount}. ")
            } else {
                output.append("\u2022 ")
            }
        } else {
            val start = itemStarts.removeLastOrNull() ?: return
            // A margin span has to cover whole paragraphs, so the item's line is ended first.
            startNewLine(output)
            val depth = lists.size.coerceAtLeast(1)
            if (output.length > start) {
                output.setSpan(
                    LeadingMarginSpan.Standard(INDENT_PX * depth),
                    start,
                    output.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun startNewLine(output: Editable) {
        if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
    }

    private companion object {
        const val INDENT_PX = 30
    }
}
