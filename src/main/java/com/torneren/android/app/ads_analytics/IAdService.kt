package com.torneren.android.app.ads_analytics

/** Serves the app's ads. */
interface IAdService
