// Stand-in for koin-android's KoinApplication and Scope extensions (koin-android is an AAR, not served here).
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import android.util.Log
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.scope.Scope
import org.koin.dsl.module
import net.sydalor.android.coroutines.LambdaDispatcher

/** Logs Koin's messages at [level] and above through android.util.Log. */
fun KoinApplication.androidLogger(level: Level = Level.INFO): KoinApplication =
    logger(AndroidLogger(level))

/**
 * Registers [androidContext] as the Context singleton, and also as the Application singleton when
 * it is one, so that definitions can resolve it with Scope.androidContext()/androidApplication().
 * The module body is the bundled copy of koin-android's (coroutines/LambdaDispatcher 2).
 */
@OptIn(KoinInternalApi::class)
fun KoinApplication.androidContext(androidContext: Context): KoinApplication {
    koin.logger.info("[init] declare Android Context")
    val contextModule = module { LambdaDispatcher(androidContext, 2)(this) }
    koin.loadModules(listOf(contextModule))
    return this
}

/** The Context declared with androidContext(); throws MissingAndroidContextException without one. */
fun Scope.androidContext(): Context = try {
    get(Context::class, null, null)
} catch (e: Exception) {
    throw MissingAndroidContextException(
        "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
    )
}

/** The Application declared with androidContext(); throws MissingAndroidContextException without one. */
fun Scope.androidApplication(): Application = try {
    get(Application::class, null, null)
} catch (e: Exception) {
    throw MissingAndroidContextException(
        "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
    )
}

private class AndroidLogger(level: Level) : Logger(level) {
    override fun display(level: Level, msg: String) {
        when (level) {
            Level.DEBUG -> Log.d(TAG, msg)
            Level.INFO -> Log.i(TAG, msg)
            Level.WARNING -> Log.w(TAG, msg)
            Level.ERROR -> Log.e(TAG, msg)
            else -> Unit
        }
    }

    companion object {
        private const val TAG = "[Koin]"
    }
}
