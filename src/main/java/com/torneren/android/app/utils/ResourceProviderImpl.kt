package com.torneren.android.app.utils

import android.content.Context

/**
 * [ResourceProvider] that reads resources through the given context.
 */
class ResourceProviderImpl(private val context: Context) : ResourceProvider
