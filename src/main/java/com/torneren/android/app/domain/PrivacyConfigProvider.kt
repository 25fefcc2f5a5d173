package com.torneren.android.app.domain

/** Hands privacy settings to the ad SDKs. */
interface PrivacyConfigProvider
