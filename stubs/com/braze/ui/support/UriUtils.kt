// Stand-in for Braze's UriUtils (the real SDK is not served here).
package com.braze.ui.support

import kotlin.jvm.internal.Ref

/** Log messages of parsing URIs. */
class UriUtils {
    companion object {
        @JvmStatic
        fun b(ref: Ref.ObjectRef<*>): String = "Could not parse the query of URI ${ref.element}"

        @JvmStatic
        fun c(ref: Ref.ObjectRef<*>): String = "Parsed the URI ${ref.element}"
    }
}
