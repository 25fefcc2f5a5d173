// Stand-in for media3's DataSpec (media3-datasource is an AAR, not served here).
package androidx.media3.datasource

import android.net.Uri

/** The region of the resource at [uri] that a load reads. */
class DataSpec(val uri: Uri)
