/*
 * Static helpers shared by the activities: screen and adaptive banner sizing, network checks,
 * alert and exit dialogs, store and share intents, recursive font setting, and opening the
 * SQLCipher database. Both exit dialogs send their rate button through rateApp, which hands off to
 * goApp so the market link can fall back to the web store. getMixCapSMSP builds a string from
 * AppConstants and Dialog_Constant pieces and gives it to Dialog_Constant.saveKey. saveKey stores
 * a trimmed copy under the preference that AlankaarActivity later reads as the SQLCipher password.
 * getAdSize is the only instance method, so callers create a CommonFunction to use it.
 */
package com.tordarix.mp_patwari_exam.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.tordarix.mp_patwari_exam.R;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class CommonFunction {
    /**
     * Title shared by networkAlert and alert_dataloading.
     */
    public static final String NETWORK_CONNECTIVITY_TITLE = "Network Problem";
    public static final String NETWORK_CONNECTIVITY_MESSAGE = "No Internet connection. Please make sure that " +
            "you have Internet connectivity and try again.";
    public static final String NETWORK_CONNECTIVITY_MESSAGE_1 = "No offline data available, Please connect your device to the internet.";
    public static final String EXIT_MESSAGE = "Are you sure you want to exit?";

    /**
     * The adaptive anchored banner takes its width in dp: pixel width divided by density,
     * truncated by the cast. For example, 1080 px at density 2.75 gives 392.7, which becomes 392.
     * The SDK then picks a height for the current orientation.
     */
    public AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * The SQLCipher native library is loaded before opening because the database calls need it;
     * the file under the app's database directory is created if missing, opened with the given
     * password and returned to the caller.
     */
    public static SQLiteDatabase InitializeSQLCipher(Context mContext, SQLiteDatabase database, String password) {
        System.loadLibrary("sqlcipher");
        database = SQLiteDatabase.openOrCreateDatabase(
                mContext.getDatabasePath("uselessdatadb.db"),
                password,
                null,
                null,
                null);
        database.getPath();
        return database;
    }

    /**
     * Walks the view tree depth first. Button extends TextView, so the cast holds on both
     * branches, and any TextView subclass gets the font too. A ViewGroup that is not a TextView is
     * recursed into. Only views present at call time are reached.
     */
    public static void setFont(ViewGroup group, Typeface font) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView || v instanceof Button) {
                ((TextView) v).setTypeface(font);
            } else if (v instanceof ViewGroup)
                setFont((ViewGroup) v, font);
        }
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // False when there is no active network (null) and also when one exists but is not yet
        // connected, for example while it is still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static int getScreenWidthInDPs(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Rounds instead of truncating as getAdSize does, so 1080 px at density 2.75 gives 393
        // here but 392 there.
        return Math.round(displayMetrics.widthPixels / displayMetrics.density);
    }

    public static int getScreenHeightInDPs(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Same as the width method but uses heightPixels, with the same rounding.
        return Math.round(displayMetrics.heightPixels / displayMetrics.density);
    }

    /**
     * If no app handles the market scheme, the exception is only logged. Unlike goApp, there is no
     * web-store fallback.
     */
    public static void gotoMarket(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The OK listener is empty because AlertDialog dismisses itself on a button click. The dialog
     * also stays cancelable with back or an outside tap.
     */
    public static void networkAlert(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(NETWORK_CONNECTIVITY_TITLE)
                .setMessage(NETWORK_CONNECTIVITY_MESSAGE)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(R.drawable.ic_network_check)
                .show();
    }

    /**
     * Not cancelable, so OK is the only way out, and OK finishes the calling activity.
     */
    public static void alert_dataloading(Activity activity) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(NETWORK_CONNECTIVITY_TITLE)
                .setMessage(NETWORK_CONNECTIVITY_MESSAGE_1)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setIcon(R.drawable.ic_network_check)
                .show();
    }

    /**
     * OK finishes the activity, No only dismisses, and the neutral button opens the store through
     * rateApp. Each handler dismisses first so the dialog window is gone before the activity
     * finishes or leaves.
     */
    public static void exitAlert(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_name))
                .setIcon(R.drawable.app_icon)
                .setMessage(EXIT_MESSAGE)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(R.string.rateus, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rateApp(activity);
                    }
                })
                .show();
    }

    /**
     * Offers the same three actions as exitAlert, using the exit_dialog layout. The transparent
     * window background lets the layout's own shape show. requestWindowFeature must run before
     * setContentView, or Android throws. The layout must contain rateus, yes and no, or the
     * setOnClickListener calls hit null.
     */
    public static void exitAlert_Custom(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        Button rate_btn = dialog.findViewById(R.id.rateus);
        Button yes_btn = dialog.findViewById(R.id.yes);
        Button no_btn = dialog.findViewById(R.id.no);
        rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rateApp(activity);
            }
        });
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Package-private entry point used by both exit dialogs.
     */
    static void rateApp(Activity activity) {
        goApp(activity);
    }

    private static void goApp(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of this app's back stack. NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Runs when no app handles the market scheme. This second startActivity has no guard,
            // so a device with no browser either would throw from here.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Same market-then-web fallback and flags as goApp, but for the publisher search page instead
     * of this app's listing.
     */
    public static void MoreApps(Activity activity) {
        final Uri MARKET_URI = Uri.parse("market://search?q=pub:Example+Publisher");
        final Uri PLAY_URI = Uri.parse("http://play.google.com/store/apps/developer?id=Example+Publisher");
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, MARKET_URI);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            activity.startActivity(marketIntent);
        } catch (Exception e) {
            Intent playIntent = new Intent(Intent.ACTION_VIEW, PLAY_URI);
            playIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            activity.startActivity(playIntent);
        }
    }

    /**
     * Sends plain text through a chooser, so the user picks any app that accepts text/plain. The
     * body is the share message followed by the web store link built from this package name.
     */
    public static void appShareDialog(Activity activity) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"@gmail.com"});
        email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_share_subject));
        email.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_share_message)
                + "\n\nDownload it by clicking http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        email.setType("text/plain");
        activity.startActivity(Intent.createChooser(email, "Share via..."));
    }

    /**
     * Starts from the 52-character getMixCapSM string and makes three passes of single-character
     * insertions. The passes use AppConstants.getSP, then getOdd(1), then getOdd(2). Each insert
     * shifts everything after it, so the final order depends on the pass order. The full string is
     * returned, while saveKey stores it minus its last 28 characters.
     */
    public static String getMixCapSMSP(Activity activity) {
        String sp = AppConstants.getSP();
        String mixCapSM = Dialog_Constant.getMixCapSM();
        for (int i = 0; i < sp.length(); i++) {
            // Only indexes 0, 5, 10… of sp are inserted, each at that same index.
            // StringBuffer.insert throws if the index is past the current length, and each insert
            // grows the string by one.
            if (i % 5 == 0) {
                mixCapSM = new StringBuffer(mixCapSM).insert(i, "" + sp.charAt(i)).toString();
            }
        }
        String k1 = Dialog_Constant.getOdd(1);
        // getOdd(1) returns the even-number string. This pass inserts its characters 0, 3, 6… at
        // positions 0, 3, 6… of the current string.
        for (int i = 0; i < k1.length(); i++) {
            if (i % 3 == 0) {
                mixCapSM = new StringBuffer(mixCapSM).insert(i, "" + k1.charAt(i)).toString();
            }
        }
        // getOdd(2) returns the odd-number string and is inserted with the same every-third rule.
        String k2 = Dialog_Constant.getOdd(2);
        for (int i = 0; i < k2.length(); i++) {
            if (i % 3 == 0) {
                mixCapSM = new StringBuffer(mixCapSM).insert(i, "" + k2.charAt(i)).toString();
            }
        }
        // saveKey needs at least 28 characters, or its substring throws.
        Dialog_Constant.saveKey(activity, mixCapSM);
        return mixCapSM;
    }
}
