/*
 * Resolves GetAuthorDetails from the Koin graph the app starts and runs it against an author JSON
 * written under the temporary folder at station/author/<id>. The expected value shows that the
 * name, title and bio are kept, and that the empty img becomes null.
 */
package com.torneren.android.feature_author_details

import com.hearst.android.hub.Either
import com.torneren.android.app.application.appconfig.ServedConfig
import com.torneren.android.feature_author_details.domain.GetAuthorDetails
import com.torneren.android.feature_author_details.domain.model.AuthorDetails
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** Job 16: the author details use case from the app's Koin start, the author served locally. */
@RunWith(RobolectricTestRunner::class)
class GetAuthorDetailsTest {
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Lazy so it is built only after the rule has created dir.root.
     */
    private val served by lazy { ServedConfig(dir.root) }

    @After
    fun stopKoinOfThisTest() {
        served.close()
        stopKoin()
    }

    @Test
    fun theAuthorIsLoadedAndMapped() {
        served.serve("""{"default_zipcode":"10001"}""")
        served.pointApiHere()
        // The file name a-1 is the same id passed to execute below, so the use case reads this
        // file.
        File(dir.root, "station/author/a-1").apply { parentFile.mkdirs() }
            .writeText("""{"uuid":"a-1","name":"Dana Reyes","title":"Meteorologist","bio":"Forecasts the weather.","img":""}""")
        // runBlocking keeps the test waiting until execute returns its result.
        val details = runBlocking { KoinPlatform.getKoin().get<GetAuthorDetails>().execute("a-1") }
        // A successful load comes back as Either.Right holding the mapped model.
        assertEquals(Either.Right(AuthorDetails("Dana Reyes", "Meteorologist", "Forecasts the weather.", null)), details)
    }
}
