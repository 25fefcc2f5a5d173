package com.torneren.android.app.application

/** Keeps the user's onboarding state. */
interface OnboardingStore
