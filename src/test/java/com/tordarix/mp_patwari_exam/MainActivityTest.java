/*
 * Robolectric tests of the home screen. The first test checks that the launcher intent resolves to
 * MainActivity and that starting it stores a key derived from CommonFunction.getMixCapSMSP. It
 * then checks that each section button, share, rate and more-apps click starts the expected
 * intent. The second test checks that Back opens a confirm dialog whose No keeps the activity
 * running and whose Yes finishes it.
 */
package com.tordarix.mp_patwari_exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import com.tordarix.mp_patwari_exam.Utility.AppConstants;
import com.tordarix.mp_patwari_exam.Utility.CommonFunction;
import com.tordarix.mp_patwari_exam.activity.Chapter_List;
import com.tordarix.mp_patwari_exam.activity.MainActivity;
import com.tordarix.mp_patwari_exam.preference.PreferenceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStoresKeyAndOpensSections() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // found.get(0) assumes at least one launcher activity is declared; an empty result fails
        // with IndexOutOfBoundsException rather than an assertion message.
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        MainActivity main = AppTestSupport.start(MainActivity.class, launch);
        String mixed = CommonFunction.getMixCapSMSP(main);
        // The stored value must be the mixed string minus its last 28 characters. For a
        // 40-character string, its first 12 characters are expected under "AKBEDYbcd". A string
        // shorter than 28 makes substring throw.
        assertEquals(mixed.substring(0, mixed.length() - 28), PreferenceConnector.readString(main, "AKBEDYbcd", ""));

        for (String section : AppConstants.SECTIONS) {
            // Views are looked up by a tag equal to the section string, so each section needs a
            // view tagged exactly so; a missing tag gives null and a NullPointerException here.
            main.getWindow().getDecorView().findViewWithTag(section).performClick();
            // getNextStartedActivity pops intents in start order, so each click's intent is read
            // before the next click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(Chapter_List.class.getName(), started.getComponent().getClassName());
            assertEquals(section, AppTestSupport.section(started));
        }

        main.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        main.findViewById(R.id.rate_us).performClick();
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.more_apps).performClick();
        assertEquals("market", shadowOf(main).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity main = AppTestSupport.start(MainActivity.class, null);
        // Both key events are needed: an Activity starts tracking Back on key down and acts on it
        // only at key up.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The second Back press shows a new dialog, so the latest one is fetched again rather than
        // reusing exit.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(main.isFinishing());
    }
}
