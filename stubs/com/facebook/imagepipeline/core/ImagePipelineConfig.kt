// Stand-in for Fresco's ImagePipelineConfig (the Fresco AAR is not served here).
package com.facebook.imagepipeline.core

import android.content.Context

/** Settings for Fresco's image pipeline. */
class ImagePipelineConfig private constructor(val isDownsampleEnabled: Boolean) {

    class Builder internal constructor(context: Context) {
        private var downsampleEnabled = false

        fun setDownsampleEnabled(enabled: Boolean): Builder {
            downsampleEnabled = enabled
            return this
        }

        fun build(): ImagePipelineConfig = ImagePipelineConfig(downsampleEnabled)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
