// Stand-in for Room's BaseRoomConnectionManager (room-runtime is an AAR, not served here).
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver

/**
 * Configures the connections Room opens: [a] is set once the database has been configured, [b]
 * while configureDatabase runs.
 */
open class BaseRoomConnectionManager {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b: Boolean = false

    /** Configures the database on its first connection, then the connection itself. */
    fun configureDatabase(connection: SQLiteConnection) {
        configurationConnection(connection)
        a = true
    }

    /** Applies the per-connection settings: foreign keys are enforced. */
    fun configurationConnection(connection: SQLiteConnection) {
        connection.prepare("PRAGMA foreign_keys = ON").use { it.step() }
    }

    /** The driver [a] that opens the database files. */
    class DriverWrapper(@JvmField val a: AndroidSQLiteDriver)
}
