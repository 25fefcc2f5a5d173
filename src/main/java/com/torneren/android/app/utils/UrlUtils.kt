/*
 * Renders HTML-like text with clickable links into a TextView and provides URL helpers.
 * setStringWithHrefs turns newlines into breaks, repairs list tags and parses the text with a list
 * tag handler. It then trims the result and rewrites its spans: relative "content/" links become
 * GetContentSpan objects carrying a numeric id, and clickable spans can optionally be swapped for
 * variants without underlines. The other functions add a missing scheme to a URL, collect the
 * targets of URL spans, and test whether a URL's host equals a domain or is a subdomain of it.
 */
package com.torneren.android.app.utils

import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.widget.TextView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags
import com.torneren.android.app.utils.span.ClickableSpanNoUnderline
import com.torneren.android.app.utils.span.GetContentSpan
import com.torneren.android.app.utils.span.URLSpanNoUnderline
import com.torneren.android.app.utils.span.trimSpannable
import timber.log.Timber

/**
 * Returns true when non-empty input was rendered; for null or empty input it clears the TextView
 * and returns false.
 */
fun setStringWithHrefs(activity: HTVActivity, inStr: String?, textView: TextView, hideUnderlines: Boolean = true): Boolean {
    if (inStr != null && inStr.isNotEmpty()) {
        // Newlines become explicit breaks before parsing, because HTML parsing would otherwise
        // collapse them into spaces.
        val htmlStr = replaceBrokenHtmlListTags(inStr.replace("\n", "<br />"))

        val spanned = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY, null, HtmlListTagHandler())
        // Assumes fromHtml produced a SpannableStringBuilder; the trimmed result is treated as
        // nullable, which is why the calls below use safe calls.
        val builder = trimSpannable(spanned as SpannableStringBuilder)

        builder?.getSpans(0, builder.length, URLSpan::class.java)?.forEach { urlSpan ->
            val url = urlSpan.url
            // Only links that begin exactly with "content/" are rewritten; for "content/1234" the
            // text after the last slash gives id 1234, and GetContentSpan(activity, 1234) covers
            // the same range.
            if (url.indexOf("content/") == 0) {
                val start = builder.getSpanStart(urlSpan)
                val end = builder.getSpanEnd(urlSpan)
                // Removed before the id is parsed, so the range holds only the new content span.
                builder.removeSpan(urlSpan)
                val coidString = if (url.lastIndexOf('/') > -1) {
                    url.substring(url.lastIndexOf('/') + 1, url.length)
                }
                else {
                    ""
                }
                // A non-numeric tail such as "content/abc" makes parseInt throw; the link is
                // logged and skipped, and its text keeps no span.
                val coid = try {
                    Integer.parseInt(coidString)
                } catch (e: Exception) {
                    Timber.tag("UrlUtils").i("url: $url - coidString: $coidString")
                    Timber.tag(activity.LOG_TAG).e(e, "Unexpected content URI: $url")
                    return@forEach
                }
                builder.setSpan(GetContentSpan(activity, coid), start, end, 0)
            }
        }

        if(hideUnderlines) {
            // Each clickable span is replaced over the same range: a URLSpan by URLSpanNoUnderline
            // with the same URL, and any other span by a ClickableSpanNoUnderline wrapping the
            // original.
            builder?.getSpans(0, builder.length, ClickableSpan::class.java)?.forEach { origSpan ->
                val start = builder.getSpanStart(origSpan)
                val end = builder.getSpanEnd(origSpan)
                builder.removeSpan(origSpan)
                val newSpan = when(origSpan) {
                    is URLSpan -> {
                        val url = origSpan.url
                        URLSpanNoUnderline(url)
                    }
                    null -> {
                        null
                    }
                    else -> {
                        ClickableSpanNoUnderline(origSpan)
                    }
                }
                builder.setSpan(newSpan, start, end, 0)
            }
        }

        textView.text = builder
        // Setting the movement method may fail with a VerifyError
        try {
            // Needed so that taps on the spans reach their click handlers.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        catch (e: VerifyError) {
            Timber.tag(activity.LOG_TAG).e(e, "Error trying to set movement method")
        }
        return true
    }
    textView.text = ""
    return false
}

fun TextView.setStringWithHrefs(activity: HTVActivity, inStr: String?, hideUnderlines: Boolean = true): Boolean {
    return setStringWithHrefs(activity, inStr, this, hideUnderlines)
}

fun getURLWithProtocol(url: String): String {
    if (url.isEmpty()) return ""

    val hasWWW = url.startsWith("www.")

    val hasProtocol = url.startsWith("http://") || url.startsWith("https://")

    var modifedUrl: String = url
    if (!hasWWW && !hasProtocol) {
        modifedUrl = "www.$url"
    }
    if (!modifedUrl.startsWith("http://") && !modifedUrl.startsWith("https://")) {
        modifedUrl = "https://$modifedUrl"
    }

    return modifedUrl
}

/**
 * Yields the url of each URLSpan in the text, without filtering out blank or duplicate values.
 */
fun getUrls(spanned: Spanned): List<String> =
    spanned.getSpans(0, spanned.length, URLSpan::class.java).map { it.url }

/**
 * True as soon as one domain matches; an empty list gives false.
 */
fun matchesDomainInList(url: String, domainList: List<String>): Boolean {
    return domainList.any{ urlContainsDomain(url, it) }
}

/**
 * Matching ignores case; a blank url or a blank domain returns false.
 */
fun urlContainsDomain(url: String, domainToCheck: String): Boolean {
    if (url.isBlank()) {
        Timber.tag("UrlUtils").i("urlContainsDomain: Empty or blank URL provided")
        return false
    }

    if (domainToCheck.isBlank()) {
        Timber.tag("UrlUtils").i("urlContainsDomain: Empty or blank domain to check provided")
        return false
    }

    // Adds a scheme when it is missing so that Uri.parse can find a host; without it,
    // "example.com/x" would be parsed as a path with no host.
    val urlToParse = if (!url.startsWith("http://") && !url.startsWith("https://")) {
        "https://$url"
    } else {
        url
    }

    val uri = Uri.parse(urlToParse)
    val host = uri?.host

    if (host == null) {
        Timber.tag("UrlUtils").i("urlContainsDomain: Uri.host returned null for URL: ${url}, using fallback parsing")

        // Fallback parsing - take the part between the scheme and the first path, query or port separator
        val fallbackHost = urlToParse
            .substringAfter("://")
            .substringBefore("/")
            .substringBefore("?")
            .substringBefore(":")

        if (fallbackHost.isEmpty()) {
            Timber.tag("UrlUtils").i("urlContainsDomain: Failed to extract host from URL: ${url}")
            return false
        }

        // Use fallback host for domain checking
        val matches = fallbackHost.equals(domainToCheck, ignoreCase = true) ||
            fallbackHost.endsWith(".$domainToCheck", ignoreCase = true)

        Timber.tag("UrlUtils").i("urlContainsDomain: URL \'${url}\' ${if (matches) "matches" else "does not match"} domain \'${domainToCheck}\' (extracted host: \'${fallbackHost}\')")
        return matches
    }

    // The leading dot requires a subdomain boundary: for domain "example.com", "news.example.com"
    // matches, while "badexample.com" does not.
    val matches = host.equals(domainToCheck, ignoreCase = true) ||
        host.endsWith(".$domainToCheck", ignoreCase = true)

    Timber.tag("UrlUtils").i("urlContainsDomain: URL \'${url}\' ${if (matches) "matches" else "does not match"} domain \'${domainToCheck}\' (extracted host: \'${host}\')")

    return matches
}
