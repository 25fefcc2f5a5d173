// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

import com.braze.models.dust.d_2
import com.braze.models.dust.e_2

/** Log messages of the manager that handles Braze's dust (content) models. */
class b0 {
    companion object {
        @JvmStatic
        fun b(model: e_2): String = "Handling dust model $model"

        @JvmStatic
        fun a(model: d_2): String = "Storing dust model $model"
    }
}
