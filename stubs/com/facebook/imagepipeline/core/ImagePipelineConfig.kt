// Stand-in for Fresco's ImagePipelineConfig (the Fresco AAR is not served here).
package com.facebook.imagepipeline.core

import android.content.Context

/** Settings for Fresco's image pipeline; with no image decoding here, none of them is read. */
class ImagePipelineConfig private constructor() {

    class Builder internal constructor(context: Context) {
        fun setDownsampleEnabled(enabled: Boolean): Builder = this

        fun build(): ImagePipelineConfig = ImagePipelineConfig()
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
