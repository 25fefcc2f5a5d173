// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

import com.braze.models.n

/** Log messages of the manager that handles [n] models. */
class v {
    companion object {
        @JvmStatic
        fun a(model: n): String = "Adding $model"

        @JvmStatic
        fun a(manager: v): String = "Running deferred call of $manager"

        @JvmStatic
        fun b(model: n): String = "Handling $model"

        @JvmStatic
        fun c(model: n): String = "Storing $model"

        @JvmStatic
        fun d(model: n): String = "Dropping $model"

        @JvmStatic
        fun e(model: n): String = "Could not handle $model"

        @JvmStatic
        fun b(): String = "No model to handle"

        @JvmStatic
        fun c(): String = "Models storage is empty"

        @JvmStatic
        fun e(): String = "Could not read the stored models"

        @JvmStatic
        fun j(): String = "Clearing the stored models"

        @JvmStatic
        fun m(): String = "Models are not enabled"
    }
}
