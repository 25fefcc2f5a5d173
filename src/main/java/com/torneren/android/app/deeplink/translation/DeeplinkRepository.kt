package com.torneren.android.app.deeplink.translation

/** Translates web links into app deeplinks. */
interface DeeplinkRepository
