package com.torneren.android.app.utils

import android.content.Context

/**
 * Prepares the maps library before map markers and map views are drawn.
 */
class HTVMapsInitializer(private val context: Context)
