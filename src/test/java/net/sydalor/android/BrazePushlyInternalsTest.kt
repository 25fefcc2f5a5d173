/*
 * Robolectric tests that build the dispatcher classes wrapping Braze and Pushly objects and invoke
 * them directly, as those SDKs would. The tests check the log messages built from captured values,
 * calls on a BrazeUser, trigger messages, geofence location forwarding, the banners callback, and
 * Pushly config and image handling. The integer passed along with the captured values picks the
 * case that runs, as the two TriggerEventProvider calls show: the same event gives a different
 * message under a different number. Koin is stopped after each test.
 */
package net.sydalor.android

import android.graphics.Bitmap
import android.location.Location
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.DataStoreKey
import com.braze.enums.Month
import com.braze.events.BannersUpdatedEvent
import com.braze.events.IValueCallback
import com.braze.models.Banner
import com.braze.managers.IBrazeGeofenceLocationUpdateListener
import com.braze.models.IBrazeLocation
import com.pushly.android.models.PNApplicationConfig
import com.pushly.android.models.PNNotification
import com.pushly.android.providers.c_2
import net.sydalor.android.banners.BannersUpdatedSubscriber
import net.sydalor.android.callbacks.MultiCaseLambda
import net.sydalor.android.callbacks2.SwitchedLambda
import net.sydalor.android.callbacks5.DispatchFunction1
import net.sydalor.android.di.CallbackDispatcher
import net.sydalor.android.dispatch4.StringInvoker
import net.sydalor.android.thunks.DispatchThunk
import net.sydalor.android.triggers.TriggerActionProvider
import net.sydalor.android.triggers.TriggerEventProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

/** Braze and Pushly internals held by the dispatchers, run as the SDKs call them. */
@RunWith(RobolectricTestRunner::class)
class BrazePushlyInternalsTest {
    @After
    fun stopKoinOfThisTest() = stopKoin()

    @Test
    fun logMessagesCarryTheCapturedValues() {
        // The message names the data store key and the stored field it reads.
        assertEquals("Reading user_id from data store com.braze.storage.user",
            DispatchThunk(0, DataStoreKey("com.braze.storage.user"), "user_id").invoke())
        // The URL and the exception's message both appear in the text.
        assertEquals("Could not load image https://cdn.example/a.png: timed out",
            DispatchThunk("https://cdn.example/a.png", Exception("timed out"), 18).invoke())
        assertTrue((StringInvoker("feed-7", 0).invoke() as String).contains("feed-7"))
    }

    @Test
    fun storageAndManagerCallsReachTheirTarget() {
        val user = BrazeUser()
        // The in-app message JavaScript interface sets the date of birth and a location attribute.
        assertEquals(true, CallbackDispatcher(1990, Month.MAY, 14, 21).invoke(user))
        // The stored date of birth is the year, the month and the day passed, held as a Triple.
        assertEquals(Triple(1990, Month.MAY, 21), user.dateOfBirth)
        assertEquals(true, CallbackDispatcher("home", 40.7, 15, -74.0).invoke(user))
        // A latitude of 91 is outside the valid range of -90 to 90, so the attribute is refused
        // and the call returns false.
        assertEquals(false, CallbackDispatcher("home", 91.0, 15, -74.0).invoke(user))
        // A null attribute key is also refused and returns false.
        assertEquals(false, CallbackDispatcher(null, 40.7, 15, -74.0).invoke(user))
    }

    @Test
    fun triggersGeofencesAndBannerUpdates() {
        val event = com.braze.triggers.events.b_2("purchase")
        // The same event gives a match message under case 0 and a no-action message under case 4.
        assertEquals("Trigger event trigger event purchase matched an action", TriggerEventProvider(event, 0).invoke())
        assertEquals("Trigger manager found no action for event trigger event purchase", TriggerEventProvider(event, 4).invoke())
        val actions = com.braze.triggers.actions.c_2()
        assertEquals("Skipping trigger actions $actions", TriggerActionProvider(actions, 1).invoke())

        var located: IBrazeLocation? = null
        // The listener receives an IBrazeLocation converted from the platform Location, with the
        // same latitude and longitude.
        DispatchFunction1(IBrazeGeofenceLocationUpdateListener { located = it }, 29)
            .invoke(Location("fused").apply { latitude = 40.7; longitude = -74.0 })
        assertEquals(40.7, located!!.latitude, 0.0)
        assertEquals(-74.0, located!!.longitude, 0.0)

        // A refresh answers the banners request once, with the banners it gave; a later failure
        // does not answer again.
        val answers = mutableListOf<Any?>()
        // Records every value the callback is answered with, so an extra answer would show up as a
        // second element.
        val callback = object : IValueCallback<Any?> { override fun onSuccess(value: Any?) { answers += value } }
        val held = Ref.ObjectRef<Any?>(); val answered = Ref.ObjectRef<Any?>()
        val braze = Braze.getInstance(RuntimeEnvironment.getApplication())
        val banners = listOf(Banner())
        // The updated event answers the callback with its banners and stores them in held.
        BannersUpdatedSubscriber(callback, held, answered, braze, 0).trigger(BannersUpdatedEvent(banners))
        // This subscriber shares the same held and answered references, so the failure event finds
        // the request already answered.
        BannersUpdatedSubscriber(callback, held, answered, braze, 1).trigger(com.braze.events.internal.b_2("offline"))
        assertEquals(listOf<Any?>(banners), answers)
        // held keeps the very list instance from the event, not a copy.
        assertSame(banners, held.element)
    }

    @Test
    fun pushlyCallbacksAndNotifications() {
        val provider = c_2()
        val received = mutableListOf<Any?>()
        val config = PNApplicationConfig("app-key")
        // The config is stored on the provider and also handed to the lambda, as the two checks
        // below confirm.
        SwitchedLambda(7, { it: Any? -> received += it }, provider).invoke(config)
        assertSame(config, provider.a)
        assertEquals(listOf<Any?>(config), received)

        val notification = PNNotification()
        val image = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        // Sets the 4 x 2 bitmap as the notification's image.
        MultiCaseLambda(notification, 7).invoke(image)
        assertSame(image, notification.image)
    }
}
