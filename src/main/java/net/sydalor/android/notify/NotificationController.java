/*
 * Declares posting, foregrounding and cancelling notifications by id, and stopping by start id,
 * without fixing how each is carried out.
 */
package net.sydalor.android.notify;

import android.app.Notification;

public interface NotificationController {
   void notify(int notificationId, Notification notification);

   void startForeground(int notificationId, int foregroundServiceType, Notification notification);

   void stop(int startId);

   void cancelNotification(int notificationId);
   
}
