package com.welredor.android.di

import com.welredor.android.internal.RunningDependencies

/** Injects the SDK's running dependencies into their users. */
interface DependenciesComponent {
    fun inject(dependencies: RunningDependencies)
}
