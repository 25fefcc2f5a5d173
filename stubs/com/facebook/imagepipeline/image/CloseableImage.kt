// Stand-in for Fresco's CloseableImage (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.image

import java.io.Closeable

/** A decoded image whose memory is given back when it is closed. */
interface CloseableImage : Closeable
