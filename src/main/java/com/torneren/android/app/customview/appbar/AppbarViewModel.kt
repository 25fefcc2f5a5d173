package com.torneren.android.app.customview.appbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** State of the app bar. */
class AppbarViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val animationSettingsChecker: AnimationSettingsChecker
) {
    private val _isRotationEnabled = MutableLiveData<Boolean>()

    /** Whether the alerts carousel turns by itself. */
    val isRotationEnabled: LiveData<Boolean> get() = _isRotationEnabled

    /** Reads the animation and screen reader settings again, e.g. when touch exploration changes. */
    fun updateRotationBasedOnAccessibilitySettings() {
        _isRotationEnabled.setValue(animationSettingsChecker.isAutoRotationAllowed())
    }
}
