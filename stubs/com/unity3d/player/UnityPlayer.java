// Stand-in for Unity's UnityPlayer, the host program that loads this plug-in; holds only what the
// plug-in reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
