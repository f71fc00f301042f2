package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Lazily creates one shared wrapper around the default SharedPreferences and a single editor
 * opened from it.
 */
public class PreferencesHelper {
    public static PreferencesHelper instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * 获得默认的 SharedPreferences
     */
    public PreferencesHelper(Context context){
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public static PreferencesHelper getInstance(Context context) {
        // The whole check runs under the class lock. After the first call, the context argument is
        // ignored and the first instance is returned.
        synchronized (PreferencesHelper.class) {
            if (instance == null) {
                instance = new PreferencesHelper(context);
            }
            return instance;
        }
    }

    public PreferencesHelper(){}
}
