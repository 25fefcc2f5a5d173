package net.sydalor.android.drm

import android.media.MediaDrm
import java.util.UUID

object MediaDrmFactory {
    /** Opens the framework's MediaDrm for the scheme [uuid]; throws when the device lacks it. */
    @JvmStatic
    fun create(uuid: UUID): MediaDrmHandle = MediaDrmHandle(uuid, MediaDrm(uuid))
}
