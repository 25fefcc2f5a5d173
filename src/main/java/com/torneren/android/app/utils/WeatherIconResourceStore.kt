package com.torneren.android.app.utils

/**
 * Stores the weather icon resources the app has downloaded.
 */
interface WeatherIconResourceStore
