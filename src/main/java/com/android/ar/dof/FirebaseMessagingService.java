/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived takes
 * the "message" entry from the data payload and hands it to showNotification. showNotification
 * builds a notification that opens DOF_Activity_notif when tapped, adds the raw alert sound and
 * the default vibration, and posts it. showNotification assigns act to this service before it
 * reads the package name through that field.
 */
package com.android.ar.dof;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.android.ar.dof.fragment.DOF_Activity_notif;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {


    private Context act;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // get returns null when the payload has no "message" key, and that null is passed on
        // unchanged; the log line then prints "null".
        String msg= message.getData().get("message");

        showNotification(msg);
    }


    private void showNotification(String message)
    {
        act=this;

        Log.e("NOTIFICATION MESSAGE ", ""+message);

        Intent intent = new Intent(this, DOF_Activity_notif.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent
        // rather than create a new one each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setContentTitle("Status DOF Sapi Fattening")
                .setContentText(message)
                .setSmallIcon(R.drawable.geasy)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The sound is set on the already built Notification as an android.resource URI made from
        // the package name and the raw alert resource id.
        notification.sound = Uri.parse("android.resource://" + act.getPackageName() + "/" + R.raw.alert);
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // The fixed id 0 makes each new message replace the notification already shown, so
        // notifications do not stack.
        notificationManager.notify(0, notification);
    }



}
