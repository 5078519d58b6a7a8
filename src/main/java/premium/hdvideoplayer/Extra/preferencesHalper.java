/*
 * Reads and writes single values in the private SharedPreferences file named by
 * WdConstant.SHARED_PREFS1, with each save method paired to a get method called with the same key.
 * Every save opens an editor, puts one value and commits it synchronously before returning. The
 * int pairs differ only in the default their getter returns for a key that was never saved. Every
 * method except saveSettings and getSettings writes the key to the error log. A key must be read
 * with the same type it was written with, because SharedPreferences throws ClassCastException on a
 * mismatch.
 */
package premium.hdvideoplayer.Extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class preferencesHalper {
    /**
     * Stores an int under the caller's key, replacing any earlier value for that key.
     */
    public static void saveSelectedIndex(Context mContext, String key, int value) {
        Log.e("Utils1", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns 0 when the key is absent, the same value a stored 0 gives, so callers cannot tell a
     * saved 0 from a missing key.
     */
    public static int getSelectedIndex(Context mContext, String key) {
        Log.e("Utils1", "Get:" + key);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Stores a string, which getMultiSelectedIndex reads back under its own default.
     */
    public static void saveMultiSelectedIndex(Context mContext, String key, String value) {
        Log.e("Utils1", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getMultiSelectedIndex(Context mContext, String key) {
        Log.e("Utils1", "Get:" + key);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        // Falls back to the literal "0:1:5" when the key is absent, so a fresh install reads that
        // string rather than null.
        return sharedPreferences.getString(key, "0:1:5");
    }

    public static void saveThumbnail(Context mContext, String key, int value) {
        Log.e("Utils1", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getThumbnail(Context mContext, String key) {
        Log.e("Utils1", "Get:" + key);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        // Default 0 when the key is absent.
        return sharedPreferences.getInt(key, 0);
    }

    public static void saveLength(Context mContext, String key, int value) {
        Log.e("Utils1", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getLength(Context mContext, String key) {
        Log.e("Utils1", "Get:" + key);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        // Default 1 rather than 0, so here a stored 0 can be told apart from a missing key.
        return sharedPreferences.getInt(key, 1);
    }

    public static void saveFileExtension(Context mContext, String key, int value) {
        Log.e("Utils1", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getFileExtension(Context mContext, String key) {
        Log.e("Utils1", "Get:" + key);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        // Default 30 when the key is absent.
        return sharedPreferences.getInt(key, 30);
    }

    public static void saveResolution(Context mContext, String key, int value) {
        Log.e("Utils1", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getResolution(Context mContext, String key) {
        Log.e("Utils1", "Get:" + key);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        // Default 40 when the key is absent.
        return sharedPreferences.getInt(key, 40);
    }

    public static void saveLocation(Context mContext, String key, int value) {
        Log.e("Utils1", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getLocation(Context mContext, String key) {
        Log.e("Utils1", "Get:" + key);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        // Default 50 when the key is absent.
        return sharedPreferences.getInt(key, 50);
    }

    public static void saveSize(Context mContext, String key, int value) {
        Log.e("Utils1", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getSize(Context mContext, String key) {
        Log.e("Utils1", "Get:" + key);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        // Default 5 when the key is absent.
        return sharedPreferences.getInt(key, 5);
    }

    public static void saveDuration(Context mContext, String key, int value) {
        Log.e("Utils1", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getDuration(Context mContext, String key) {
        Log.e("Utils1", "Get:" + key);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        // Default 0, so an unsaved key and a saved 0 read the same.
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Writes a string without logging and pairs with getSettings.
     */
    public static void saveSettings(Context mContext, String key, String value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getSettings(Context mContext, String key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(WdConstant.SHARED_PREFS1, Context.MODE_PRIVATE);
        // Returns the string "0" for an absent key, so a caller that parses the result as a number
        // gets 0 for an unset setting instead of a null.
        return sharedPreferences.getString(key, "0");
    }

}
