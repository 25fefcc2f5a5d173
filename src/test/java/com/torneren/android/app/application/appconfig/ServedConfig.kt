package com.torneren.android.app.application.appconfig

import com.hearst.android.hub.Either
import com.hearst.magnumapi.server.LocalJsonServer
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.koin.mp.KoinPlatform
import org.robolectric.shadows.ShadowLog

/** The app config a run serves from a [LocalJsonServer], at the path the app's Api asks for. */
internal class ServedConfig(dir: File) : Closeable {
    private val server = LocalJsonServer(dir)
    private val file = File(dir, "$STATION/config")

    /** Serves [json] as the config, or nothing (404) when null. */
    fun serve(json: String?) {
        if (json == null) file.delete() else file.apply { parentFile.mkdirs() }.writeText(json)
    }

    /**
     * Points the app's Api at this server the app's way, and waits until the Api has rebuilt its
     * base URI and gets the served config from here (so call it while a config is served).
     */
    fun pointApiHere() {
        val uri = "http://127.0.0.1:${server.port}/$STATION/"
        runBlocking { ApiConfigEventManager.emit(ApiConfigEvent("http", "127.0.0.1:${server.port}", STATION)) }
        val deadline = System.currentTimeMillis() + 5_000
        while (ShadowLog.getLogsForTag("Api").none { it.msg == "API base URI: $uri" }) {
            check(System.currentTimeMillis() < deadline) { "Api did not rebuild its base URI" }
            Thread.sleep(10)
        }
        val api = KoinPlatform.getKoin().get<Api>()
        while (runBlocking { api.loadAppConfig() } !is Either.Right) {
            check(System.currentTimeMillis() < deadline) { "Api does not get the config from $uri" }
            Thread.sleep(10)
        }
    }

    override fun close() = server.close()

    private companion object {
        const val STATION = "station"
    }
}

/** Runs one update from the server, as the ticker does, and waits until it is done. */
internal fun AppConfigManagerImpl.updateFromServerNow() = runBlocking {
    updateFromServer(0)
    this@updateFromServerNow.coroutineContext.job.children.toList().joinAll()
}
