package premium.hdvideoplayer.Extra;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The vault's settings (PIN, security question and answer, sound, background) in the default
 * preferences.
 */
public class PreferenceHelper1 {

    public static void saveToUserDefaults(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    /** The saved String, or "" when there is none. */
    public static String getFromUserDefaults(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static int getIntValue(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }
}
