/*
 * Restarts Koin from the app's StartupAction and resolves every distinct registered definition. It
 * asserts that each instance is of the definition's primary type, which catches definitions whose
 * dependencies or construction fail.
 */
package com.torneren.android.app.di

import android.widget.FrameLayout
import com.torneren.android.app.application.Application
import com.torneren.android.app.customview.appbar.nowcast.INowcastViewsManager
import com.torneren.android.utils.support.WebViewViewModel
import net.sydalor.android.startup.StartupAction
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    // Each test's Application starts Koin again.
    @After
    fun stopKoinOfThisTest() = stopKoin()

    @Test
    fun everyRegisteredDefinitionResolvesToItsType() {
        val app = RuntimeEnvironment.getApplication() as Application
        // The Application has already started Koin, and startKoin throws if a context is already
        // running.
        stopKoin()
        val koin = startKoin { StartupAction(app, 0).invoke(this) }.koin
        // The distinct call is needed because a definition bound to extra types is registered
        // under several keys.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // The size floor stops an empty or partial registry from letting the loop pass without
        // checking anything.
        assertTrue(definitions.size > 150)
        definitions.forEach { definition ->
            // The two definitions that read parameters get the ones their callers pass.
            val parameters = when (definition.primaryType) {
                INowcastViewsManager::class -> parametersOf(FrameLayout(app))
                WebViewViewModel::class -> parametersOf("https://example.org/")
                else -> parametersOf()
            }
            // Resolves by primary type and qualifier, so qualified definitions of the same type
            // are each built. Any exception thrown during construction fails the test.
            val instance: Any = koin.get(definition.primaryType, definition.qualifier) { parameters }
            assertTrue("${definition.primaryType} got ${instance::class}", definition.primaryType.isInstance(instance))
        }
    }
}
