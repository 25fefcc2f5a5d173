// Stand-in for Glide's Resource (Glide is an AAR, not served here).
package com.bumptech.glide.load.engine

interface Resource<Z> {
    fun getResourceClass(): Class<Z>

    fun get(): Z

    fun getSize(): Int

    fun recycle()
}
