/*
 * Sends one alarm broadcast with notification extras to LocalNotificationAlarmReceiver, lets
 * Robolectric deliver it, and inspects what the NotificationManager shadow recorded. One test
 * expects a notification built from those extras that opens the named activity. The other expects
 * nothing to be posted when the named class does not exist.
 */
package com.zalsaza.mobilenative;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationAlarmReceiverTest {
    /**
     * Each extra key is this prefix followed by a field name (id, title, message, time, intent),
     * so the keys must match those the receiver looks up.
     */
    private static final String EXTRA = "com.zalsaza.mobilenative.LocalNotification.";

    private NotificationManager alarm(String activity) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, LocalNotificationAlarmReceiver.class)
                .putExtra(EXTRA + "id", 7).putExtra(EXTRA + "title", "Match")
                .putExtra(EXTRA + "message", "Kick-off").putExtra(EXTRA + "time", 1L)
                .putExtra(EXTRA + "intent", activity));
        // sendBroadcast only queues delivery, so the main looper is idled to run the receiver
        // before the manager is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    }

    @Test
    public void alarmPostsNotificationThatOpensActivity() {
        Notification n = shadowOf(alarm(Activity.class.getName())).getNotification(0);
        assertEquals("Match", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Kick-off", n.extras.getString(Notification.EXTRA_TEXT));
        // The message is expected both as plain text and as big-text style content.
        assertEquals("Kick-off", n.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(android.R.drawable.ic_dialog_info, n.icon);
        // FLAG_AUTO_CANCEL makes a tap on the notification dismiss it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The tap target must be the class named by the intent extra, read back from the
        // PendingIntent's saved intent.
        assertEquals(Activity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void unknownActivityPostsNothing() {
        // size() counts every posted notification, so zero means the bad class name stopped the
        // post entirely.
        assertEquals(0, shadowOf(alarm("no.such.Activity")).size());
    }
}
