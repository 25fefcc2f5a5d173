package com.torneren.android.app.utils

/**
 * Gives access to Android resources without handing a Context to the caller.
 */
interface ResourceProvider
