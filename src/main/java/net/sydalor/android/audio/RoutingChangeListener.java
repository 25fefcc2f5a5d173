/*
 * Forwards the device that an audio route now uses to the owning registration's capabilities
 * receiver, but only while that registration still has a routing listener set.
 */
package net.sydalor.android.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

import net.sydalor.android.routing.RoutingRegistration;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
   public final RoutingRegistration owner;

   public RoutingChangeListener(RoutingRegistration owner) {
      this.owner = owner;
   }

   @Override
   public final void onRoutingChanged(AudioRouting routing) {
      RoutingRegistration registration = this.owner;
      if (registration.routingListener != null) {
         AudioDeviceInfo routedDevice = routing.getRoutedDevice();
         // A null routed device is skipped; the receiver field is cast, so it must hold an
         // AudioCapabilitiesReceiver.
         if (routedDevice != null) {
            ((AudioCapabilitiesReceiver) registration.capabilitiesReceiver).setRoutedDevice(routedDevice);
         }
      }

   }
}
