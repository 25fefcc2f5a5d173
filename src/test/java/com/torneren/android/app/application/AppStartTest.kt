package com.torneren.android.app.application

import com.torneren.android.app.support.DataContext
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.utils.Foreground
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app start: Robolectric creates the manifest's Application and runs its onCreate. README's start command runs this. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun stopKoinOfThisTest() = stopKoin()

    @Test
    fun applicationStartsAndSetsUpItsServices() {
        val app = RuntimeEnvironment.getApplication()
        val definitions = KoinPlatform.getKoin().instanceRegistry.instances.size
        val registered = HTVEventBus.default.isRegistered(app)
        println("Started ${app.javaClass.name}")
        println("DataContext: ${DataContext.screenWidth}x${DataContext.screenHeight} px, density ${DataContext.screenDensity}, initialized ${DataContext.isInitialized}")
        println("Koin: $definitions definitions loaded")
        println("EventBus: application registered $registered, Foreground registered ${HTVEventBus.default.isRegistered(Foreground)}")

        assertTrue(app is Application)
        assertTrue(DataContext.isInitialized && DataContext.screenWidth > 0 && DataContext.screenDensity > 0f)
        assertTrue(definitions > 150)
        assertTrue(registered)
    }
}
