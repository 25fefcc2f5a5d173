package com.torneren.android.app.ads_analytics

import android.content.Context

/** [AmazonSlotProvider] reading the slot ids from the app's resources. */
class AmazonSlotProviderImpl(private val context: Context) : AmazonSlotProvider
