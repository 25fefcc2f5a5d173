package com.torneren.android.app.utils

/**
 * The user's push quiet mode settings (quiet hours during which pushes are held back).
 */
interface QuietModePushSettings
