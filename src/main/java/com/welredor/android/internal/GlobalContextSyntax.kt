package com.welredor.android.internal

/** The SDK's API for the context of all its events; the page title etc. go to [internalContextSyntax]. */
interface GlobalContextSyntax {
    val internalContextSyntax: InternalContextSyntax
}
