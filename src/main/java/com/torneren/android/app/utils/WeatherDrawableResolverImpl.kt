package com.torneren.android.app.utils

/**
 * [WeatherDrawableResolver] using the drawables bundled with the app.
 */
class WeatherDrawableResolverImpl : WeatherDrawableResolver
