/*
 * Checks that BackgroundInspector tracks pause and resume of UnityPlayer.currentActivity through a
 * flag. It also checks that getInstance with no current activity returns null and stops the old
 * instance from seeing later pauses. The tests share static state, which is reset after each one.
 */
package net.calravex.unitynotification;

import static org.junit.Assert.*;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BackgroundInspectorTest {

    /**
     * currentActivity and the inspector singleton are static, so both are reset to stop one test's
     * activity or instance leaking into the next.
     */
    @After
    public void dropActivity() {
        UnityPlayer.currentActivity = null;
        BackgroundInspector.init();
    }

    @Test
    public void pauseAndResumeSetTheFlag() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        UnityPlayer.currentActivity = activity.get();
        BackgroundInspector inspector = BackgroundInspector.getInstance();
        activity.pause();
        assertTrue(inspector.isAppSentToBackground());
        activity.resume();
        assertFalse(inspector.isAppSentToBackground());
    }

    @Test
    public void noCurrentActivityGivesNullAndUnregisters() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        UnityPlayer.currentActivity = activity.get();
        BackgroundInspector dropped = BackgroundInspector.getInstance();
        UnityPlayer.currentActivity = null;
        // Clearing the activity before asking again makes getInstance return null.
        assertNull(BackgroundInspector.getInstance());
        activity.pause();
        // The flag stays false after the pause, so the dropped instance is no longer listening.
        assertFalse(dropped.isAppSentToBackground());
    }
}
