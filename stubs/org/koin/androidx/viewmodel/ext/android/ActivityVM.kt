// Stand-in for koin-android's activity view model extension (koin-android is an AAR, not served here).
package org.koin.androidx.viewmodel.ext.android

import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.mp.KoinPlatformTools

/** The activity's view model, resolved from its Koin scope on first use and then kept by the activity. */
inline fun <reified T : Any> ComponentActivity.viewModel(): Lazy<T> =
    lazy(KoinPlatformTools.defaultLazyMode()) { getKoinScope().get<T>() }
