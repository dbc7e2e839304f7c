/*
 * Checks the chapter list for every section: its row count, toolbar title and two banner ads, the
 * screen and extras each kind of row opens, and that a row tapped without a network shows an alert
 * instead. Every case starts from the launcher through AppTestSupport, so section codes and extras
 * arrive as they do in the app.
 */
package com.tordarix.mp_patwari_exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.tordarix.mp_patwari_exam.Utility.AppConstants;
import com.tordarix.mp_patwari_exam.activity.AlankaarActivity;
import com.tordarix.mp_patwari_exam.activity.Chapter_List;
import com.tordarix.mp_patwari_exam.activity.Quiz_Activity;
import com.tordarix.mp_patwari_exam.activity.SingleQuestion_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {
    private static final String[] SECTIONS = AppConstants.SECTIONS;
    /**
     * Expected row counts, parallel to SECTIONS: 54 GK quiz pages and 73 GK one-liner pages,
     * through to 48 computer one-liner pages.
     */
    private static final int[] ROWS = {54, 73, 18, 20, 2, 23, 17, 15, 48};

    @Test
    public void eachSectionListsItsRowsUnderItsTitleWithBanners() {
        for (int i = 0; i < SECTIONS.length; i++) {
            Chapter_List list = AppTestSupport.openSection(SECTIONS[i]);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            assertEquals(SECTIONS[i], ROWS[i], rows.getAdapter().getItemCount());
            // The toolbar must show the same title that AppConstants.getTitle gives for the
            // section.
            assertEquals(AppConstants.getTitle(SECTIONS[i], list), AppTestSupport.text(list, R.id.toolbar_title));
            // Each banner layout must hold an AdView as its first child.
            assertTrue(((ViewGroup) list.findViewById(R.id.topAddView_lout)).getChildAt(0) instanceof AdView);
            assertTrue(((ViewGroup) list.findViewById(R.id.bottomAddView_lout)).getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void rowOpensItsScreenWithItsExtras() {
        // Row 1 is the second quiz page: at 30 questions a page it spans FROM 30 inclusive to TO
        // 60 exclusive, and Page_Number is the text "2".
        Intent quiz = AppTestSupport.tapRow(AppTestSupport.openSection(AppConstants.GK_QUIZ), 1);
        assertEquals(Quiz_Activity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("2", quiz.getStringExtra("Page_Number"));
        assertEquals(30, quiz.getIntExtra(AppConstants.FROM, -1));
        assertEquals(60, quiz.getIntExtra(AppConstants.TO, -1));

        Intent topic = AppTestSupport.tapRow(AppTestSupport.openSection(AppConstants.IMPORTANT_TOPICS_QUIZ), 1);
        assertEquals(SingleQuestion_Activity.class.getName(), topic.getComponent().getClassName());
        assertEquals("मध्य प्रदेश के राष्ट्रीय उद्यान", topic.getStringExtra(AppConstants.TITLE));
        // The file path keeps its base path, and the row's own title travels in TITLE.
        assertEquals("ImportantQuestions/mp_national_parks", topic.getStringExtra(AppConstants.SINGLE_FILE_PATH));

        // Panchayati Raj rows name their part by number, so position 16 gives part 17.
        Intent part = AppTestSupport.tapRow(AppTestSupport.openSection(AppConstants.PANCHAYATIRAJ_QUIZ), 16);
        assertEquals(SingleQuestion_Activity.class.getName(), part.getComponent().getClassName());
        assertEquals("PanchayatiRaj/17", part.getStringExtra(AppConstants.SINGLE_FILE_PATH));

        // Position 22 of Hindi opens AlankaarActivity, which takes its title in the lowercase
        // "title" extra rather than TITLE.
        Intent hindi = AppTestSupport.tapRow(AppTestSupport.openSection(AppConstants.HINDI_QUIZ), 22);
        assertEquals(AlankaarActivity.class.getName(), hindi.getComponent().getClassName());
        assertEquals("अलंकार", hindi.getStringExtra("title"));
        assertEquals("Hindi/alankaar", hindi.getStringExtra(AppConstants.SINGLE_FILE_PATH));
    }

    @Test
    public void rowWithoutNetworkShowsAlertAndOpensNothing() {
        Chapter_List list = AppTestSupport.openSection(AppConstants.GK_ONELINER);
        // Clearing the active network before the tap makes the list refuse to open the row.
        shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(AppTestSupport.tapRow(list, 0));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Network Problem", shadowOf(alert).getTitle().toString());
    }
}
