package com.torneren.android.app.ads_analytics

/** Gives the Amazon (APS) ad slots. */
interface AmazonSlotProvider
