package net.sydalor.android.routing

import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import net.sydalor.android.audio.RoutingChangeListener

/**
 * Registers a [RoutingChangeListener] on an AudioTrack so that its routed device reaches
 * [capabilitiesReceiver] (an AudioCapabilitiesReceiver).
 */
class RoutingRegistration(audioTrack: AudioTrack, @JvmField val capabilitiesReceiver: Any) {
    @JvmField
    var routingListener: RoutingChangeListener? = RoutingChangeListener(this)

    init {
        audioTrack.addOnRoutingChangedListener(routingListener, Handler(Looper.myLooper()!!))
    }
}
