/*
 * Checks the history debug screen against a row put straight into the article database file.
 * Koin's ArticleDatabase is queried once so the table exists, and a row is then inserted with
 * plain SQLite. The screen is started and polled until its text view fills.
 */
package com.torneren.android.feature_article_details.ui.historyDebug

import com.torneren.android.app.StartedScreens
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.feature_article_details.data.history.ArticleDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 16 (viewed history debug screen): the screen lists the views stored in the article database. */
@RunWith(RobolectricTestRunner::class)
class ArticleHistoryTestActivityTest {
    private val screens = StartedScreens()

    @After
    fun stopKoinOfThisTest() {
        // The screen is closed while Koin is still running, before stopKoin clears the context.
        screens.close()
        stopKoin()
    }

    @Test
    fun listsTheStoredViews() {
        // The database makes its table on its first query; one view is then stored in its file.
        assertEquals(0, KoinPlatform.getKoin().get<ArticleDatabase>().articleHistoryDAO().getCount())
        // The row becomes visible on the screen only if this name matches the file ArticleDatabase
        // opens.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("article_history_database")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // start 1000 and end 6000 give the 5 s shown: (6000 - 1000) / 1000 = 5.
            it.execSQL("INSERT INTO article_history_table (coid, start_ts, end_ts) VALUES (7, 1000, 6000)")
        }
        val activity = screens.start(ArticleHistoryTestActivity::class.java)
        val deadline = System.currentTimeMillis() + 5_000
        val text = activity.findViewById<TextView>(R.id.articleHistoryTv)
        // The loop ends quietly at the 5 s deadline; the assertion below then reports whatever
        // text is shown.
        while (text.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Viewed articles: 1\n7: 1000 - 6000 (5 s)", text.text.toString())
    }
}
