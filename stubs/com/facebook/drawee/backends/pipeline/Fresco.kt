// Stand-in for Fresco's Fresco entry point (the Fresco AAR is not served here).
package com.facebook.drawee.backends.pipeline

import android.content.Context
import com.facebook.imagepipeline.core.ImagePipelineConfig

/** Process-wide Fresco setup; holds the pipeline settings given at initialization. */
object Fresco {
    @Volatile
    private var config: ImagePipelineConfig? = null

    @JvmStatic
    fun initialize(context: Context, imagePipelineConfig: ImagePipelineConfig?) {
        config = imagePipelineConfig
    }
}
