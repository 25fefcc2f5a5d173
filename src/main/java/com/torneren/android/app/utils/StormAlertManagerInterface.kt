package com.torneren.android.app.utils

/**
 * Manages the user's "storm approaching" severe weather alert registration.
 */
interface StormAlertManagerInterface
