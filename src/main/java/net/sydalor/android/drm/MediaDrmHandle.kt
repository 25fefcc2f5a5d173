package net.sydalor.android.drm

import android.media.MediaDrm
import java.util.UUID

/** A framework [MediaDrm] opened for the DRM scheme [uuid]. */
class MediaDrmHandle(val uuid: UUID, val mediaDrm: MediaDrm) {
    fun interface Provider {
        fun acquireDrmReference(uuid: UUID): MediaDrmHandle
    }
}
