/*
 * Runs DAO query bodies against a real SQLite file under Robolectric. A helper writes two tables,
 * each with one fully populated row and one row of nulls, and returns the file path. The AndroidX
 * SQLite driver opens that path, and the connection is handed to the routed lambdas under test.
 * The tests check that rows map to entities, that nulls and JSON segments survive, that a wide
 * priority is narrowed, and that a read, count, delete, count sequence behaves.
 */
package net.sydalor.android.dn

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.driver.AndroidSQLiteDriver
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import net.sydalor.android.dispatch6.LambdaRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DaoBodiesTest {
    // Each test's Application starts Koin again.
    @After
    fun stopKoinOfThisTest() = stopKoin()

    /**
     * Writes the fixture through the platform SQLite API and closes it before returning, so the
     * driver opens a finished file. The tables are created without IF NOT EXISTS, so the file must
     * not already hold them.
     */
    private fun database(): String {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("dao-test.db")
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE tpd_usage (id INTEGER PRIMARY KEY NOT NULL, time INTEGER, userId TEXT, tpdSegments TEXT)")
            // tpdSegments is stored as JSON text. The expected entity reads it back as a map in
            // which score is the Long 3, not an Int.
            db.insert("tpd_usage", null, ContentValues().apply { put("id", 1L); put("time", 5000L); put("userId", "user-1"); put("tpdSegments", "{\"segment\":\"sports\",\"score\":3}") })
            db.insert("tpd_usage", null, ContentValues().apply { put("id", 2L); putNull("time"); putNull("userId"); putNull("tpdSegments") })
            db.execSQL("CREATE TABLE aliases (tag TEXT, name TEXT, priority INTEGER, expiry INTEGER)")
            // 4294967297 is 2^32 + 1. The expected AliasEntity has priority 1, so the read keeps
            // only the low 32 bits.
            db.insert("aliases", null, ContentValues().apply { put("tag", "email"); put("name", "a@b.c"); put("priority", 4294967297L); put("expiry", 7000L) })
            db.insert("aliases", null, ContentValues().apply { put("tag", "phone"); putNull("name"); putNull("priority"); putNull("expiry") })
        }
        return file.path
    }

    @Test
    fun tpdUsageRowsAreReadCountedAndDeleted() {
        val connection = AndroidSQLiteDriver().open(database())
        @Suppress("UNCHECKED_CAST")
        val rows = LambdaRouter(8).invoke(connection) as List<ThirdPartyDataUsageEntity>
        // A NULL time sorts first.
        assertEquals(listOf(ThirdPartyDataUsageEntity(2, null, null, null), ThirdPartyDataUsageEntity(1, Date(5000), "user-1", mapOf("segment" to "sports", "score" to 3L))), rows)
        // The order of calls matters here: the count is 2 before the delete, the delete yields
        // null, and afterwards both the count and the row list are empty.
        assertEquals(2, LambdaRouter(7).invoke(connection))
        assertNull(LambdaRouter(6).invoke(connection))
        assertEquals(0, LambdaRouter(7).invoke(connection))
        assertEquals(emptyList<ThirdPartyDataUsageEntity>(), LambdaRouter(8).invoke(connection))
    }

    @Test
    fun aliasesKeepNullsAndNarrowPriority() {
        val connection = AndroidSQLiteDriver().open(database())
        // The phone row's NULL columns must come back as null, not as a zero priority or an epoch
        // date.
        assertEquals(listOf(AliasEntity("email", "a@b.c", 1, Date(7000)), AliasEntity("phone", null, null, null)), j(18).invoke(connection))
    }
}
