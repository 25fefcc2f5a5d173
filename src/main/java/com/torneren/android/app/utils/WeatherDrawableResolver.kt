package com.torneren.android.app.utils

/**
 * Resolves weather conditions to the drawables that show them.
 */
interface WeatherDrawableResolver
