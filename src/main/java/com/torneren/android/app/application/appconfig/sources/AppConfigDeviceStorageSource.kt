/*
 * Keeps the last app config as a JSON file in the app's private files directory. Loading reads and
 * parses that file, and storing writes a temporary file and then renames it over the old one. Both
 * run on the IO dispatcher and return failures as a Left, so a missing, empty or unreadable file
 * never throws.
 */
package com.torneren.android.app.application.appconfig.sources

import android.content.Context
import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.gson.AppGson
import com.hearst.magnumapi.network.model.config.AppConfig
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The last app config received, kept as JSON in a file in the app's private files directory. */
class AppConfigDeviceStorageSource(private val context: Context) : AppConfigWritableSource {

    /**
     * Rebuilt from filesDir on every read, so load and store each read it only once.
     */
    private val file: File
        get() = File(context.filesDir, FILE_NAME)

    override suspend fun loadAppConfig(): Either<Throwable, AppConfig> = withContext(Dispatchers.IO) {
        try {
            val stored = file
            if (!stored.exists()) {
                // This is the case before the first store. A FileNotFoundException tells it apart
                // from the IOException of an empty file.
                Either.Left(FileNotFoundException("No app config stored on the device"))
            } else {
                val config = AppGson.CUSTOM.fromJson(stored.readText(), AppConfig::class.java)
                if (config == null) Either.Left(IOException("Stored app config is empty")) else Either.Right(config)
            }
        } catch (e: Exception) {
            Either.Left(e)
        }
    }

    override suspend fun store(appConfig: AppConfig): Either<Throwable, Unit> = withContext(Dispatchers.IO) {
        try {
            // Written to a temporary file first, so a failed write never leaves a broken config.
            val target = file
            // The temporary file sits in the same directory as the target, so the rename moves no
            // data across filesystems.
            val temp = File(target.parentFile, "$FILE_NAME.tmp")
            temp.writeText(AppGson.CUSTOM.toJson(appConfig))
            // renameTo reports failure by returning false, not by throwing. The temporary file is
            // deleted so that no stale copy stays behind.
            if (!temp.renameTo(target)) {
                temp.delete()
                throw IOException("Could not store the app config")
            }
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }

    private companion object {
        const val FILE_NAME = "appconfig.json"
    }
}
