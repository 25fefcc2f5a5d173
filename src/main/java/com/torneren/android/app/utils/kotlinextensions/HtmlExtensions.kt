package com.torneren.android.app.utils.kotlinextensions

private val listTagRegex = Regex("<(/?)(ul|ol|li)(\\s[^>]*)?>", RegexOption.IGNORE_CASE)

/**
 * Html.fromHtml has no numbered lists and no nesting of lists, so every <ul>, <ol> and <li> tag,
 * opening or closing, is renamed to a tag it does not know ([HTML_UL_TAG], [HTML_OL_TAG],
 * [HTML_LI_TAG]); those are handed to [HtmlListTagHandler]. Attributes of the list tags are
 * dropped. For example "<ol><li>a</li></ol>" becomes "<htvol><htvli>a</htvli></htvol>".
 */
fun replaceBrokenHtmlListTags(html: String): String =
    listTagRegex.replace(html) { match ->
        val closing = match.groupValues[1]
        val tag = when (match.groupValues[2].lowercase()) {
            "ul" -> HTML_UL_TAG
            "ol" -> HTML_OL_TAG
            else -> HTML_LI_TAG
        }
        "<$closing$tag>"
    }

internal const val HTML_UL_TAG = "htvul"
internal const val HTML_OL_TAG = "htvol"
internal const val HTML_LI_TAG = "htvli"

/** [replaceBrokenHtmlListTags] called on the HTML itself. */
@JvmName("replaceBrokenHtmlListTagsOf")
fun String.replaceBrokenHtmlListTags(): String = replaceBrokenHtmlListTags(this)
