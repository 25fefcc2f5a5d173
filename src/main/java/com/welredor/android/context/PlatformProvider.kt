package com.welredor.android.context

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/** Tells which kind of Android device the SDK runs on. */
class PlatformProvider(private val context: Context) {
    val platform: Platform
        get() {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
            return when {
                context.packageManager.hasSystemFeature(FIRE_TV_FEATURE) -> Platform.FIRE_TV
                uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION -> Platform.ANDROID_TV
                else -> Platform.ANDROID
            }
        }

    private companion object {
        const val FIRE_TV_FEATURE = "amazon.hardware.fire_tv"
    }
}

/** A device platform and the name it is reported under. */
enum class Platform(val nameString: String) {
    ANDROID("Android"),
    ANDROID_TV("Android TV"),
    FIRE_TV("Fire TV"),
}
