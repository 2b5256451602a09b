/*
 * Stores the player's points, chances and the ad-free and can-resume flags in the private
 * "AdSettings" preferences of MainApplication.instance. Reads are static and fall back to defaults
 * when a key is missing (0 points, 3 chances, both flags false). Writes go through the single
 * instance returned by getPrefs and are applied asynchronously.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrero.aagame.MainApplication;

/**
 * Points, chances, ad-free and can-resume, kept in the application's SharedPreferences. Ad-free and
 * can-resume are set only by a purchase.
 */
public final class AdSettings {
    public static final String pointsKey = "points";
    public static final String CHANCES_KEY = "chances";
    public static final String AD_FREE_KEY = "ad_free";
    public static final String CAN_RESUME_KEY = "can_resume";
    public static final int DEFAULT_CHANCES = 3;

    private static final AdSettings prefs = new AdSettings();

    public static AdSettings getPrefs() {
        return prefs;
    }

    /**
     * Looked up on every call, so MainApplication.instance must be set before any read or write.
     */
    private static SharedPreferences store() {
        return MainApplication.instance.getSharedPreferences("AdSettings", Context.MODE_PRIVATE);
    }

    /**
     * Takes the value before the key, the reverse of SharedPreferences.Editor's order.
     */
    public void putInt(int value, String key) {
        store().edit().putInt(key, value).apply();
    }

    public void putBoolean(boolean value, String key) {
        store().edit().putBoolean(key, value).apply();
    }

    public static int getPoints() {
        return store().getInt(pointsKey, 0);
    }

    public static int getChances() {
        return store().getInt(CHANCES_KEY, DEFAULT_CHANCES);
    }

    public static boolean isAdFree() {
        return store().getBoolean(AD_FREE_KEY, false);
    }

    public static boolean canResume() {
        return store().getBoolean(CAN_RESUME_KEY, false);
    }
}
