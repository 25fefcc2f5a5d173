/*
 * Robolectric test that starts the SDK through WelredorManager against a LocalJsonServer that uses
 * a temporary folder, sets an identity, and checks both the identify request body and the alias
 * row stored for it. startedSdk writes the config file and the base URL preference before calling
 * initialize(). waitUntil polls for the results, because the request and the queued database read
 * both finish asynchronously. stopKoin runs after each test so no Koin context carries into the
 * next one.
 */
package net.sydalor.android.callbacks3

import android.content.Context
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.ads_analytics.WelredorManager
import com.welredor.android.internal.Sdk
import java.io.File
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
import org.robolectric.RuntimeEnvironment

/** DispatchAction's SDK branches, queued by the SDK's own calls once WelredorManager.initialize() started it. */
@RunWith(RobolectricTestRunner::class)
class DispatchActionTest {
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun stopKoinOfThisTest() = stopKoin()

    /**
     * Polls the condition every 10 ms. Once 20 seconds pass, check() throws an
     * IllegalStateException whose message names what was awaited.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    private fun startedSdk(server: LocalJsonServer): Sdk {
        // The config file goes into the same folder the server is given. The base URL is committed
        // synchronously, so both exist before initialize() reads them and requests go to the local
        // server's port.
        File(dir.root, "config/wesh").apply { parentFile!!.mkdirs() }.writeText("""{"key": "wesh", "enabled": true}""")
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(WelredorManager.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString(WelredorManager.BASE_URL, "http://127.0.0.1:${server.port}/").commit()
        val manager = WelredorManager(app, KoinPlatform.getKoin().get(), "wesh").also { it.initialize() }
        // The !! fails the test outright if initialize() left sdk null.
        return manager.sdk!!
    }

    @Test
    fun theIdentityGoesToTheAliasStorageAsTheDefaultAliasAndIsIdentified() {
        LocalJsonServer(dir.root).use { server ->
            File(dir.root, "identify").writeText("""{"userId": "user-7"}""")
            val sdk = startedSdk(server)
            sdk.identitySyntax.setIdentity("reader@example.com", 3, null)
            waitUntil("the identify request") { server.requests.any { it.path == "/identify" } }

            // The last identify request is taken in case more than one was sent. Its JSON body
            // must carry the identity as name with the tag default.
            val body = server.requests.last { it.path == "/identify" }.body
            assertTrue(body, body.contains(""""name":"reader@example.com","tag":"default""""))
            val aliases = mutableListOf<String>()
            // The alias table is read inside the SDK's function queue using the dependencies it
            // supplies. The result is appended from that callback, so the wait below is needed
            // before asserting.
            sdk.functionQueue.queueFunction { deps -> aliases += deps.database.aliasDao().aliases().blockingFirst().map { "${it.tag}=${it.name}" } }
            waitUntil("the stored aliases") { aliases.isNotEmpty() }
            assertEquals(listOf("default=reader@example.com"), aliases)
        }
    }
}
