/*
 * Robolectric tests of app helpers: decrypting content with the key and IV read from the bundled
 * database, Roman numerals, the shared network, progress and exit dialogs, and the screen-size,
 * font and SQLCipher helpers. Each test starts MainActivity first and passes it to the helpers as
 * their context.
 */
package com.tordarix.mp_patwari_exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarix.mp_patwari_exam.Utility.CommonFunction;
import com.tordarix.mp_patwari_exam.Utility.Dialog_Constant;
import com.tordarix.mp_patwari_exam.Utility.IntegerToRoman;
import com.tordarix.mp_patwari_exam.activity.MainActivity;
import com.tordarix.mp_patwari_exam.cryptography.AESEnDecryption;
import com.tordarix.mp_patwari_exam.db.SqlLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void contentDecryptsOnlyWithItsKey() {
        MainActivity main = AppTestSupport.start(MainActivity.class, null);
        SqlLiteDbHelper helper = new SqlLiteDbHelper(main);
        // The database is opened before the key and chapter text are read from it.
        helper.openDataBase();
        // Element 1 goes in the first argument and element 0 in the second; reversing element 0 is
        // what makes the wrong key below.
        ArrayList<String> keyAndIv = helper.Get_IvrKey(main);
        String text = helper.Get_ChapterDetail(main);
        // Starting with "{" shows the plaintext is readable, not merely that decryption returned
        // something.
        assertTrue(AESEnDecryption.decryptStrAndFromBase64(keyAndIv.get(1), keyAndIv.get(0), text).startsWith("{"));
        String wrongKey = new StringBuilder(keyAndIv.get(0)).reverse().toString();
        // Failure gives an empty string rather than an exception, both for a wrong key and for
        // input that is not base64.
        assertEquals("", AESEnDecryption.decryptStrAndFromBase64(keyAndIv.get(1), wrongKey, text));
        assertEquals("", AESEnDecryption.decryptStrAndFromBase64(keyAndIv.get(1), keyAndIv.get(0), "not base64 at all"));
    }

    @Test
    public void romanNumerals() {
        // Covers every subtractive pair plus a mix: 1994 is M + CM + XC + IV.
        int[] numbers = {1, 3, 4, 9, 14, 40, 90, 400, 1994};
        String[] romans = {"I", "III", "IV", "IX", "XIV", "XL", "XC", "CD", "MCMXCIV"};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(romans[i], IntegerToRoman.number_toRoman(numbers[i]));
        }
    }

    @Test
    public void commonDialogsShowAndAct() {
        MainActivity main = AppTestSupport.start(MainActivity.class, null);
        CommonFunction.networkAlert(main);
        AlertDialog network = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(CommonFunction.NETWORK_CONNECTIVITY_MESSAGE, shadowOf(network).getMessage().toString());
        network.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the click posted to the main looper, so the dismissal has happened
        // before it is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(network.isShowing());

        // A first activity shows and hides a progress dialog and is then destroyed. The next call
        // must build its dialog on main, which assertSame checks through the wrapper Dialog puts
        // around its context.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog_Constant.showProgressDialog(first.get());
        Dialog_Constant.hideProgressDialog();
        first.pause().stop().destroy();
        Dialog_Constant.showProgressDialog(main);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertSame(main, ((ContextWrapper) progress.getContext()).getBaseContext());
        Dialog_Constant.hideProgressDialog();
        assertFalse(progress.isShowing());

        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
        // Positive comes last because only it finishes the activity, which cannot be undone for
        // the later rounds.
        for (int button : buttons) {
            CommonFunction.exitAlert(main);
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, main.isFinishing());
        }
        // Reads the earliest intent not yet popped, so one of the exit-dialog buttons must open a
        // store page.
        assertEquals("market", shadowOf(main).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void screenSizeFontAndCipherHelpers() {
        MainActivity main = AppTestSupport.start(MainActivity.class, null);
        // 320 by 470 dp is Robolectric's default screen when no qualifiers are set.
        assertEquals(320, CommonFunction.getScreenWidthInDPs(main));
        assertEquals(470, CommonFunction.getScreenHeightInDPs(main));
        assertNotNull(new CommonFunction().getAdSize(main));

        LinearLayout outer = new LinearLayout(main);
        LinearLayout inner = new LinearLayout(main);
        TextView label = new TextView(main);
        inner.addView(label);
        outer.addView(inner);
        // The TextView sits two levels down, so this passes only if setFont descends through
        // nested ViewGroups.
        CommonFunction.setFont(outer, Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, label.getTypeface());

        // Called with null and the password "secret"; it must leave the database file at the path
        // for "uselessdatadb.db".
        CommonFunction.InitializeSQLCipher(main, null, "secret");
        assertTrue(main.getDatabasePath("uselessdatadb.db").exists());
    }
}
