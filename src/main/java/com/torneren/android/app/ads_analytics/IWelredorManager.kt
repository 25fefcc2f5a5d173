package com.torneren.android.app.ads_analytics

/** Runs the bundled Welredor audience SDK. */
interface IWelredorManager
