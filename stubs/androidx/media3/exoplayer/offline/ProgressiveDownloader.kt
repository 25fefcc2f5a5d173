// Stand-in for media3's ProgressiveDownloader (obfuscated members; media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.offline

/** Downloads progressive media, telling its listener [f] (set while a download runs) of its progress. */
class ProgressiveDownloader(@JvmField var f: Downloader.ProgressListener?)

interface Downloader {
    fun interface ProgressListener {
        fun onProgress(contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float)
    }
}
