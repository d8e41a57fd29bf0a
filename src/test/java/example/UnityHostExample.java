/*
 * Runs the host side in the order Unity and the system would. A game activity is set as
 * UnityPlayer.currentActivity and the inspector is created from it. The activity is then paused
 * and resumed while the background flag is printed. Finally an alarm broadcast is delivered and
 * the notification it posted is printed, with output on stdout instead of assertions.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zalsaza.mobilenative.LocalNotificationAlarmReceiver;

import net.calravex.unitynotification.BackgroundInspector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the hosts' part: Unity's calls into BackgroundInspector, then an alarm's broadcast. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * Empty activity used both as the paused and resumed game and as the class the notification
     * should open.
     */
    public static class GameActivity extends Activity {
    }

    @Test
    public void run() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // currentActivity must be set before getInstance, because getInstance returns null when it
        // is null (see BackgroundInspectorTest).
        UnityPlayer.currentActivity = game.get();
        BackgroundInspector inspector = BackgroundInspector.getInstance();
        game.pause();
        // The flag is expected to read true here and false after resume, as
        // BackgroundInspectorTest asserts.
        System.out.println("after pause, isAppSentToBackground: " + inspector.isAppSentToBackground());
        game.resume();
        System.out.println("after resume, isAppSentToBackground: " + inspector.isAppSentToBackground());

        Application app = RuntimeEnvironment.getApplication();
        String extra = "com.zalsaza.mobilenative.LocalNotification.";
        // Same extra keys as the receiver test; the current time serves as the alarm time.
        app.sendBroadcast(new Intent(app, LocalNotificationAlarmReceiver.class)
                .putExtra(extra + "id", 1).putExtra(extra + "title", "Kick Goal")
                .putExtra(extra + "message", "Your match is ready")
                .putExtra(extra + "time", System.currentTimeMillis())
                .putExtra(extra + "intent", GameActivity.class.getName()));
        // Delivers the queued broadcast so the receiver runs before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNotification throws a NullPointerException on the lines below if nothing was posted,
        // for example when the intent extra names an unknown class.
        Notification posted = shadowOf((NotificationManager)
                app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(0);
        System.out.println("notification title: " + posted.extras.getString(Notification.EXTRA_TITLE));
        System.out.println("notification text: " + posted.extras.getString(Notification.EXTRA_TEXT));
    }
}
