package com.torneren.android.app.utils

/**
 * Stores the ZIP codes the app works with: the default one and the one of the user's location.
 * An empty string means none is stored.
 */
interface IZipStore {
    var defaultZip: String
    var userLocationZip: String
}
