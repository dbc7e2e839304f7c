/*
 * Checks what each content screen shows once reached from the launcher: the Hindi topic layout
 * with numbered types and Roman-numbered subtypes, one-liner pages of 30 numbered items, the
 * important topic and Panchayati Raj lists, the last row of every list, and the data alert on an
 * empty page. The screens read the bundled database, so these counts and texts assert its
 * contents.
 */
package com.tordarix.mp_patwari_exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordarix.mp_patwari_exam.Utility.AppConstants;
import com.tordarix.mp_patwari_exam.activity.AlankaarActivity;
import com.tordarix.mp_patwari_exam.activity.Quiz_Activity;
import com.tordarix.mp_patwari_exam.activity.SingleQuestion_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void hindiTopicNumbersTypesAndSubtypes() {
        AlankaarActivity topic = AppTestSupport.openRow(AppConstants.HINDI_QUIZ, 22, AlankaarActivity.class);
        assertEquals("अलंकार", AppTestSupport.text(topic, R.id.toolbar_title));
        ViewGroup content = topic.findViewById(R.id.alankaar_dynamic_root);
        // One main header followed by one view per type, here two.
        assertEquals(3, content.getChildCount());
        assertEquals("अलंकार", text(content.getChildAt(0), R.id.main_header));
        View first = content.getChildAt(1);
        assertEquals("1. शब्दालंकार", text(first, R.id.sub_header));
        // The first type has no main example, so its example layout is hidden; the second type
        // shows one.
        assertEquals(View.GONE, first.findViewById(R.id.main_example_lout).getVisibility());
        ViewGroup subtypes = first.findViewById(R.id.sub_header2_root_lout);
        assertEquals("I. अनुप्रास", text(subtypes.getChildAt(3), R.id.sub_sub_header));
        assertEquals("III. श्लेष", text(subtypes.getChildAt(5), R.id.sub_sub_header));
        View second = content.getChildAt(2);
        assertEquals("2. अर्थालंकार", text(second, R.id.sub_header));
        assertEquals(View.VISIBLE, second.findViewById(R.id.main_example_lout).getVisibility());
    }

    private static ViewGroup items(Activity screen) {
        return screen.findViewById(R.id.single_question_list);
    }

    @Test
    public void oneLinerPageListsItsSliceNumbered() {
        SingleQuestion_Activity page = AppTestSupport.openRow(AppConstants.GK_ONELINER, 1, SingleQuestion_Activity.class);
        assertEquals(AppConstants.getTitle(AppConstants.GK_ONELINER, page), AppTestSupport.text(page, R.id.toolbar_title));
        // Row 1 of the GK one-liners is the second 30-item slice.
        assertEquals(30, items(page).getChildCount());
        assertEquals("1. भोपाल गैस त्रासदी", text(items(page).getChildAt(0), R.id.single_question));
        assertEquals("2-3 दिसंबर 1984", text(items(page).getChildAt(0), R.id.single_answer));
        // The item prefix counts within the page, so the sixth item still reads "6." on page 2.
        assertEquals("6. सामान्य ज्ञान भाग 2, प्रश्न 6", text(items(page).getChildAt(5), R.id.single_question));

        SingleQuestion_Activity computer = AppTestSupport.openRow(AppConstants.COMPUTER_ONELINER, 0, SingleQuestion_Activity.class);
        assertEquals(30, items(computer).getChildCount());
    }

    @Test
    public void importantTopicAndPanchayatiRajPartListTheirFile() {
        SingleQuestion_Activity topic = AppTestSupport.openRow(AppConstants.IMPORTANT_TOPICS_QUIZ, 1, SingleQuestion_Activity.class);
        assertEquals("मध्य प्रदेश के राष्ट्रीय उद्यान", AppTestSupport.text(topic, R.id.toolbar_title));
        // The national parks file has five entries, and the second answer is checked.
        assertEquals(5, items(topic).getChildCount());
        assertEquals("उमरिया", text(items(topic).getChildAt(1), R.id.single_answer));

        SingleQuestion_Activity part = AppTestSupport.openRow(AppConstants.PANCHAYATIRAJ_QUIZ, 1, SingleQuestion_Activity.class);
        assertEquals(AppConstants.getTitle(AppConstants.PANCHAYATIRAJ_QUIZ, part), AppTestSupport.text(part, R.id.toolbar_title));
        // Panchayati Raj part 2 has six items.
        assertEquals(6, items(part).getChildCount());
        assertEquals("6. ग्राम पंचायत का प्रमुख", text(items(part).getChildAt(5), R.id.single_question));
    }

    @Test
    public void lastRowOfEachListOpensItsContent() {
        String[] quizzes = {AppConstants.GK_QUIZ, AppConstants.REASONING_QUIZ, AppConstants.MATHS_QUIZ, AppConstants.COMPUTER_QUIZ};
        int[] quizLabels = {R.string.gk_mcq, R.string.reasoning_mcq, R.string.maths_mcq, R.string.computer_mcq};
        int[] quizRows = {54, 18, 20, 15};
        // Questions per quiz page: GK and computer pages hold 30 and reasoning and maths pages 4,
        // so the last page's toolbar ends with 1/30 or 1/4.
        int[] pageSizes = {30, 4, 4, 30};
        for (int i = 0; i < quizzes.length; i++) {
            Quiz_Activity quiz = AppTestSupport.openRow(quizzes[i], quizRows[i] - 1, Quiz_Activity.class);
            assertTrue(AppTestSupport.text(quiz, R.id.toolbar_title).endsWith(" 1/" + pageSizes[i]));
            // The content names its own row, so the first question of the last GK page starts with
            // the GK label and 54.
            assertTrue(AppTestSupport.text(quiz, R.id.question).startsWith(quiz.getString(quizLabels[i]) + " " + quizRows[i] + ","));
        }

        String[] lists = {AppConstants.GK_ONELINER, AppConstants.COMPUTER_ONELINER, AppConstants.PANCHAYATIRAJ_QUIZ};
        int[] listLabels = {R.string.oneliner_gk_1, R.string.computer_quiz_, R.string.panchayatiraj};
        int[] listRows = {73, 48, 17};
        for (int i = 0; i < lists.length; i++) {
            SingleQuestion_Activity part = AppTestSupport.openRow(lists[i], listRows[i] - 1, SingleQuestion_Activity.class);
            // The first item of each list's last row names that row number and question 1.
            assertEquals("1. " + part.getString(listLabels[i]) + " " + listRows[i] + ", प्रश्न 1",
                    text(items(part).getChildAt(0), R.id.single_question));
        }

        // Position 21, one before the last Hindi row, holds a different topic whose second type is
        // numbered 2.
        AlankaarActivity topic = AppTestSupport.openRow(AppConstants.HINDI_QUIZ, 21, AlankaarActivity.class);
        ViewGroup content = topic.findViewById(R.id.alankaar_dynamic_root);
        assertEquals("छन्द", text(content.getChildAt(0), R.id.main_header));
        assertEquals("2. भेद 2", text(content.getChildAt(2), R.id.sub_header));
    }

    @Test
    public void rowWithoutItemsShowsDataAlertWhoseOkFinishes() {
        Intent lastPart = AppTestSupport.tapRow(AppTestSupport.openSection(AppConstants.GK_ONELINER), 72);
        // Moves the slice to FROM 2190 and TO 2220, one page past the 73 GK one-liner pages, so
        // slice returns nothing.
        lastPart.putExtra(AppConstants.FROM, 73 * 30).putExtra(AppConstants.TO, 74 * 30);
        SingleQuestion_Activity past = AppTestSupport.start(SingleQuestion_Activity.class, lastPart);
        assertEquals(0, items(past).getChildCount());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so that the OK click's finish takes effect before isFinishing is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(past.isFinishing());
    }
}
