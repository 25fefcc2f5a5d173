/*
 * Checks CheckAppVersionSupported against minimum versions delivered the way the app receives
 * them. ServedConfig serves a config, AppConfigManagerImpl takes it up through
 * updateFromServerNow, and then execute compares the versions. The result is Either.Right(true) or
 * Either.Right(false), and Either.Left when the minimum is missing, blank or not a full three-part
 * version.
 */
package com.torneren.android.app.application

import com.hearst.android.hub.Either
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.application.appconfig.updateFromServerNow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** The app is version 5.8.17 (GetAppInformationImpl); the minimum comes from the app config. */
@RunWith(RobolectricTestRunner::class)
class CheckAppVersionSupportedTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val koin get() = KoinPlatform.getKoin()
    /**
     * Lazy because the temporary folder exists only after the rule has run.
     */
    private val served by lazy { ServedConfig(dir.root) }

    @After
    fun stopKoinOfThisTest() {
        served.close()
        stopKoin()
    }

    /** The server sends a config with [platformSupport], the app takes it up, then checks. */
    private fun checkWith(platformSupport: String): Either<Throwable, Boolean> {
        served.serve("""{"platform_support":$platformSupport,"default_zipcode":"10001"}""")
        (koin.get<AppConfigManager>() as AppConfigManagerImpl).updateFromServerNow()
        return koin.get<CheckAppVersionSupported>().execute()
    }

    @Test
    fun versionBelowTheMinimumIsUnsupportedEqualOrAboveIsSupported() {
        // The baked config at start asks for 1.0.0.
        assertEquals(Either.Right(true), koin.get<CheckAppVersionSupported>().execute())
        served.serve("{}")
        served.pointApiHere()
        // A minimum equal to the app version counts as supported.
        assertEquals(Either.Right(true), checkWith("""{"android_min":"5.8.17"}"""))
        // Compared as versions, not text: 5.10.0 is above 5.8.17.
        assertEquals(Either.Right(false), checkWith("""{"android_min":"5.10.0"}"""))
    }

    @Test
    fun missingBlankOrMalformedMinimumCannotBeChecked() {
        served.serve("{}")
        served.pointApiHere()
        // A missing key, a blank string and a two-part version each give Left rather than an
        // answer.
        for (platformSupport in listOf("{}", """{"android_min":" "}""", """{"android_min":"5.8"}""")) {
            val result = checkWith(platformSupport)
            assertTrue("$platformSupport gives $result", result is Either.Left)
        }
    }
}
