package com.torneren.android.app.utils

/**
 * Manages the user's "lightning nearby" severe weather alert registration.
 */
interface LightningAlertManagerInterface
