package com.welredor.android.logging

/** What the SDK appends to an ad request, by the name its log messages give it. */
enum class CohortType(val cohortName: String) {
    SEGMENTS("segments"),
    COHORTS("cohorts"),
}

/** The kind of ad request the SDK's targeting is appended to, by the name its log messages give it. */
enum class ActivationType(val activationName: String) {
    GAM("GAM"),
}
