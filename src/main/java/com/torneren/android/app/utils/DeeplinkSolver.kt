package com.torneren.android.app.utils

/**
 * Resolves app deeplinks (from pushes, in-app messages and links) to the screens they open.
 */
interface DeeplinkSolver
