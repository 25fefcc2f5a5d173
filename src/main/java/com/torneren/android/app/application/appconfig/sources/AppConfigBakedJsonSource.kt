/*
 * Reads the default app config bundled as a raw JSON resource and parses it with the app's Gson.
 * Every failure, thrown or empty, comes back as a Left and nothing is thrown to the caller.
 */
package com.torneren.android.app.application.appconfig.sources

import android.content.Context
import androidx.annotation.RawRes
import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.gson.AppGson
import com.hearst.magnumapi.network.model.config.AppConfig
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The default app config bundled with the app as the JSON raw resource [resId]. */
class AppConfigBakedJsonSource(
    private val context: Context,
    @RawRes private val resId: Int,
) : AppConfigSource {

    /**
     * Runs on the IO dispatcher, so it can be called from the main thread.
     */
    override suspend fun loadAppConfig(): Either<Throwable, AppConfig> = withContext(Dispatchers.IO) {
        try {
            val json = context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
            val config = AppGson.CUSTOM.fromJson(json, AppConfig::class.java)
            // Gson gives null for empty input, so an empty resource becomes a Left rather than a
            // null config.
            if (config == null) Either.Left(IOException("Baked app config is empty")) else Either.Right(config)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
