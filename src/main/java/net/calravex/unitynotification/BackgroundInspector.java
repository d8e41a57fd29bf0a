/*
 * Tracks whether the app has gone to the background by watching activity lifecycle events across
 * the whole Application. A single, lazily built instance registers itself with the Application of
 * Unity's current activity. Pausing any activity sets a shared flag and resuming one clears it, so
 * a switch from one activity to another ends in the foreground state. Callers go through
 * getInstance, which runs init first, and then read isAppSentToBackground.
 */
package net.calravex.unitynotification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class BackgroundInspector
        implements Application.ActivityLifecycleCallbacks {

    private static BackgroundInspector instance = null;
    /**
     * Starts false, so the app counts as foreground until the first pause.
     */
    private boolean background             = false;
    private Application application;

    /**
     * Only called from init, after it has checked that UnityPlayer.currentActivity is non-null.
     */
    private BackgroundInspector() {
        // registering for activity life cycle
        application = UnityPlayer.currentActivity.getApplication();
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isAppSentToBackground() {
        return background;
    }

    public static BackgroundInspector getInstance() {
        init();
        return instance;
    }

    /**
     * With no current activity the singleton is unregistered and dropped, so getInstance returns
     * null; a later call builds and registers a new instance.
     */
    public static void init() {
        if (UnityPlayer.currentActivity == null) {
            if (instance != null) {
                instance.application.unregisterActivityLifecycleCallbacks(instance);
            }
            instance = null;
        } else if (instance == null) {
            instance = new BackgroundInspector();
            Log.i("Lifecycle", "init BackgroundInspector");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }
    @Override
    public void onActivityResumed(Activity activity) {
        Log.i("Lifecycle", "onResume()");
        background = false;
    }
    @Override
    public void onActivityPaused(Activity activity) {
        Log.i("Lifecycle", "onPause()");
        // Set on every pause, including the brief one while one activity hands off to another.
        background = true;
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
    @Override
    public void onActivityStopped(Activity activity) {
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
