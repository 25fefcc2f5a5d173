// Stand-in for Fresco's Fresco entry point (the Fresco AAR is not served here).
package com.facebook.drawee.backends.pipeline

import android.content.Context
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.core.ImagePipelineConfig

/** Process-wide Fresco setup; holds the pipeline settings given at initialization and the pipeline. */
object Fresco {
    @Volatile
    private var config: ImagePipelineConfig? = null

    @Volatile
    private var imagePipeline: ImagePipeline? = null

    @JvmStatic
    fun initialize(context: Context, imagePipelineConfig: ImagePipelineConfig?) {
        config = imagePipelineConfig
        imagePipeline = ImagePipeline()
    }

    /** The pipeline made by [initialize]; as in Fresco, asking before that is an error. */
    @JvmStatic
    fun getImagePipeline(): ImagePipeline =
        checkNotNull(imagePipeline) { "ImagePipelineFactory was not initialized!" }
}
