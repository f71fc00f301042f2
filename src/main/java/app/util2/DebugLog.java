package app.util2;

import android.util.Log;

/**
 * Writes info-level messages under the tag while the enabled flag is set.
 */
public class DebugLog {
    public static boolean enabled = true;
    public static String tag = "Log";

    public static void log(String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

}
