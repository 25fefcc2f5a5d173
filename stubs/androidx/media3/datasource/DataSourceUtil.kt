// Stand-in for media3's DataSourceUtil (media3-datasource is an AAR, not served here).
package androidx.media3.datasource

import java.io.ByteArrayOutputStream

object DataSourceUtil {
    /** Reads [dataSource], already open, to its end. */
    @JvmStatic
    fun readToEnd(dataSource: DataSource): ByteArray {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (true) {
            val read = dataSource.read(buffer, 0, buffer.size)
            if (read == -1) return out.toByteArray()
            out.write(buffer, 0, read)
        }
    }
}
