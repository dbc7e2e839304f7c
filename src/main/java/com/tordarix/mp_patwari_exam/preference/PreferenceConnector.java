/*
 * Reads and writes strings in a single private SharedPreferences file shared by the whole app.
 */
package com.tordarix.mp_patwari_exam.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceConnector {
    public static final String PREF_NAME = "MP_PATWARI_EXAM_PREFERENCES";

    public static void writeString(Context context, String key, String value) {
        // commit writes synchronously, so a readString right after this call sees the new value.
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
