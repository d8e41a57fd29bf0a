/*
 * Turns a received broadcast into a tap-to-open notification: it reads the title, message and an
 * activity class name from the intent's extras, resolves that class by name, wraps an intent for
 * it in a PendingIntent, and posts an auto-cancelling notification with expandable text.
 */
package com.zalsaza.mobilenative;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

public class LocalNotificationAlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Defaults to -1 when the extra is absent; the id is only written to the log.
        int id          = intent.getIntExtra("com.zalsaza.mobilenative.LocalNotification.id", -1);
        String title    = intent.getStringExtra("com.zalsaza.mobilenative.LocalNotification.title");
        String message  = intent.getStringExtra("com.zalsaza.mobilenative.LocalNotification.message");
        intent.getLongExtra("com.zalsaza.mobilenative.LocalNotification.time", 0L);
        String intentActivity  = intent.getStringExtra("com.zalsaza.mobilenative.LocalNotification.intent");

        Log.d("Unity", String.format("LocalNotificationAlarmReceiver::onReceive: %d, '%s'", id, message));

        Class intentClass = null;
        try {
            intentClass = Class.forName(intentActivity);
        } catch (ClassNotFoundException e) {
            Log.w("Unity", "ClassNotFound: " + intentActivity);
            // A class name that can't be resolved ends the broadcast with no notification posted.
            return;
        }
        
        Intent notificationIntent = new Intent(context, intentClass);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts and
        // refreshes its intent each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(message))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
        
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The fixed notification id 0 makes each new notification replace the one this receiver
        // showed before.
        notificationManager.notify(0, builder.build());
    }
}
