package com.torneren.android.app.utils.location

/**
 * The ZIP codes the user has looked up, most recent first.
 */
interface IZipQueryRepository {
    /** Records a lookup of [zip], shown under [name] (may be empty). */
    fun add(zip: String, name: String)
}
