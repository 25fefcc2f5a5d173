/*
 * Builds the widget refresh worker directly and runs doWork twice against a content API served
 * from the temporary folder. The first run has no station/widget file, so it must return Retry and
 * store nothing under widget_data. The second run has the file present, so it must return Success
 * and store the file's text.
 */
package com.torneren.android.feature_widget

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.app.utils.preferences.BasePreferencesStorage
import com.torneren.android.feature_widget.schedule.UpdateWidgetDataWorker
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The widget's refresh worker, created and run as WorkManager does, against the served content API. */
@RunWith(RobolectricTestRunner::class)
class UpdateWidgetDataWorkerTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val served by lazy { ServedConfig(dir.root) }

    @After
    fun stopKoinOfThisTest() {
        served.close()
        stopKoin()
    }

    @Test
    fun workerKeepsTheServedWidgetDataAndRetriesWhenNoneComes() {
        served.serve("""{"default_zipcode":"10001"}""")
        served.pointApiHere()
        val storage = KoinPlatform.getKoin().get<BasePreferencesStorage>()
        val worker = UpdateWidgetDataWorker(RuntimeEnvironment.getApplication(), WorkerParameters(UUID.randomUUID()))

        // doWork suspends, so runBlocking runs it on the test thread. With no widget file yet, the
        // worker must ask to retry and leave the preference unset.
        assertTrue(runBlocking { worker.doWork() } is ListenableWorker.Result.Retry)
        assertNull(storage.getString("widget_data", null))

        val widget = """{"zip":"10001","current":{"temp":71,"sky":"Cloudy"},"daily":[{"high":74.5,"low":60}]}"""
        File(dir.root, "station/widget").writeText(widget)
        assertTrue(runBlocking { worker.doWork() } is ListenableWorker.Result.Success)
        // The stored value must equal the served text exactly, so the worker keeps the raw JSON
        // rather than rebuilding it.
        assertEquals(widget, storage.getString("widget_data", null))
    }
}
