// Stand-in for media3's DataSource (media3-datasource is an AAR, not served here).
package androidx.media3.datasource

/** Reads the data of a [DataSpec]: opened, read in parts, closed. */
interface DataSource {
    /** Opens [dataSpec]; the length to read, or -1 when unknown. */
    fun open(dataSpec: DataSpec): Long

    /** Reads up to [length] bytes into [buffer] at [offset]; -1 at the end of the data. */
    fun read(buffer: ByteArray, offset: Int, length: Int): Int

    fun close()

    fun interface Factory {
        fun createDataSource(): DataSource
    }
}
