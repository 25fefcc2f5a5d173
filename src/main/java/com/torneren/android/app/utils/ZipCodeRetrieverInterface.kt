package com.torneren.android.app.utils

/**
 * Retrieves the ZIP code that belongs to a location.
 */
interface ZipCodeRetrieverInterface
