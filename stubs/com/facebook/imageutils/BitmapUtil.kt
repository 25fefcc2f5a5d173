// Stand-in for Fresco's BitmapUtil (Fresco is an AAR, not served here).
package com.facebook.imageutils

/** Fresco's bitmap helpers. */
object BitmapUtil
