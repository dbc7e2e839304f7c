/*
 * Test helpers that drive the app under Robolectric as a user would: start the launcher, tap a
 * section button, touch a chapter row, and start whatever activity that tap requested. Each step
 * feeds the next with the Intent Robolectric recorded, so extras arrive exactly as the app sets
 * them.
 */
package com.tordarix.mp_patwari_exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordarix.mp_patwari_exam.Utility.AppConstants;
import com.tordarix.mp_patwari_exam.activity.Chapter_List;
import com.tordarix.mp_patwari_exam.activity.MainActivity;

import org.robolectric.Robolectric;

/** Opens screens the way the app joins them: the launcher first, then a section, then a row. */
public class AppTestSupport {

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and data are
        // ready on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the launcher, which stores the database key, and taps the section's button. */
    public static Chapter_List openSection(String section) {
        MainActivity main = start(MainActivity.class, null);
        // The button is found by its tag, which MainActivity sets to the section code.
        main.getWindow().getDecorView().findViewWithTag(section).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return start(Chapter_List.class, intent);
    }

    /** Touches the row at position as a finger would; returns the intent it started, or null. */
    public static Intent tapRow(Chapter_List list, int position) {
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
        recyclerView.scrollToPosition(position);
        // Robolectric does no real layout pass, so the list is measured and laid out by hand at
        // 480 by 800; without this, findViewByPosition returns null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        // A touch down and up 10 px inside the row, 50 ms apart. The adapter sets no click
        // listener on rows, so the tap has to go through the RecyclerView's touch handling.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Returns null when the tap started nothing, as with no network.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Opens a row of a section and starts the screen it leads to. */
    public static <T extends Activity> T openRow(String section, int position, Class<T> screen) {
        return start(screen, tapRow(openSection(section), position));
    }

    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    public static String section(Intent intent) {
        return intent.getStringExtra(AppConstants.ACTION_FOR);
    }
}
