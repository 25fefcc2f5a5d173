// Stand-in for Fresco's BufferedDiskCache (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.cache

import com.facebook.common.memory.PooledByteStreams

/** Disk cache of encoded images; [c] copies an image's bytes into its cache file. */
class BufferedDiskCache(@JvmField val c: PooledByteStreams)
