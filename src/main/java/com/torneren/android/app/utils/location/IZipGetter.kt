package com.torneren.android.app.utils.location

/**
 * Finds the ZIP code of the user's current location.
 */
interface IZipGetter {
    suspend fun getCurrentZip(): ZipResult
}
