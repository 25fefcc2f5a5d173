package net.sydalor.android.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the app's context: it returns [context] itself, registered as the
 * Application (kind 0) or only as a Context (kind 1).
 */
class ContextBeanFactory<T : Context>(val context: T, val kind: Int) : (Scope, ParametersHolder) -> T {
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = context
}
