// Stand-in for Braze's Gender (the real SDK is not served here).
package com.braze.enums

/** A user's gender as Braze records it. */
enum class Gender {
    MALE, FEMALE, OTHER, UNKNOWN, NOT_APPLICABLE, PREFER_NOT_TO_SAY
}
