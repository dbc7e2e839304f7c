/*
 * Supplies the string pieces that CommonFunction.getMixCapSMSP combines, saves that result trimmed
 * into preferences, and manages one progress dialog shared across activities. showProgressDialog
 * and hideProgressDialog share the static mProgressDialog, so they are meant to be called in
 * pairs.
 */
package com.tordarix.mp_patwari_exam.Utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.tordarix.mp_patwari_exam.R;
import com.tordarix.mp_patwari_exam.preference.PreferenceConnector;

public class Dialog_Constant {

    /**
     * Shared by show and hide, and replaced whenever a different activity shows the dialog.
     */
    private static ProgressDialog mProgressDialog;

    public static void saveKey(Context mContext, String key) {
        // Drops the last 28 characters. A key shorter than 28 makes substring throw, and a key of
        // exactly 28 stores an empty string.
        String NEW_KEY = key.substring(0, key.length() - 28);
        PreferenceConnector.writeString(mContext, "AKBEDYbcd", NEW_KEY);

    }

    public static String getAlphabetSM() {
        String str = "";
        for (int i = 0; i < 26; i++) {
            // Codes 97 to 122 are 'a' to 'z', so the result is the lowercase alphabet.
            str = str + (char) (97 + i);
        }
        return str;
    }

    public static String getMixCapSM() {
        String cap = AppConstants.getAlphabetCap();
        String sm = getAlphabetSM();
        String mixCapSM = "";
        for (int i = 0; i < 26; i++) {
            // Takes character i from the capitals followed by lowercase character 25 − i, giving
            // 52 characters. For example, i = 0 pairs cap[0] with 'z'.
            mixCapSM = mixCapSM + cap.charAt(i) + sm.charAt(25 - i);
        }
        return mixCapSM;
    }

    public static String getOdd(int which) {
        String odd = "";
        String even = "";
        // Covers 1 to 49: even becomes "246810…48" and odd becomes "13579111315…49".
        for (int i = 1; i < 50; i++) {
            if (i % 2 == 0) {
                even = even + i;
            } else {
                odd = odd + i;
            }
        }
        // which == 1 returns the even string, and any other value returns the odd one.
        if (which == 1) {
            return even;
        }
        return odd;
    }

    public static void showProgressDialog(final Activity activity) {
        // Created on the first call and again when another activity calls, since the dialog is
        // bound to the window of the activity that made it.
        if (mProgressDialog == null || mProgressDialog.getOwnerActivity() != activity) {
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setOwnerActivity(activity);
            mProgressDialog.setMessage(activity.getString(R.string.loading));
            mProgressDialog.setIndeterminate(true);

            mProgressDialog.setCancelable(false);
        }
        try {
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                // hide() keeps the dialog object, so the same activity's next showProgressDialog
                // reuses it.
                mProgressDialog.hide();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
