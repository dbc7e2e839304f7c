/*
 * Robolectric tests of the quiz screen, driven only by clicks and checked by reading back the
 * title, radio buttons and option backgrounds. The first test checks paging, per-question answer
 * memory and question counts for two sections. The second runs finish, review and retake cycles to
 * check the score text, the review colours and what a retake resets. The right answer is never
 * hard-coded; rightOption reads it from the review colouring, so the tests hold for whatever
 * question data is bundled.
 */
package com.tordarix.mp_patwari_exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tordarix.mp_patwari_exam.Utility.AppConstants;
import com.tordarix.mp_patwari_exam.activity.Quiz_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Option number i in the helpers and assertions is the index into this array.
     */
    private static final int[] OPTIONS = {R.id.a0, R.id.a1, R.id.a2, R.id.a3};

    private static String title(Quiz_Activity quiz, String section, int n, int of) {
        // Expected title is the section title, five spaces, then position over count, e.g.
        // "<title>     2/30" for question 2 of 30.
        return AppConstants.getTitle(section, quiz) + "     " + n + "/" + of;
    }

    private static int background(Quiz_Activity quiz, int option) {
        // Compares the resource id the background was inflated from, via the Robolectric shadow,
        // rather than rendered colours.
        return shadowOf(quiz.findViewById(OPTIONS[option]).getBackground()).getCreatedFromResId();
    }

    private static int rightOption(Quiz_Activity quiz) {
        // Only finds an option while review colouring is shown; outside review it throws and fails
        // the test.
        for (int i = 0; i < 4; i++) {
            if (background(quiz, i) == R.drawable.rbtn_selector_right) return i;
        }
        throw new AssertionError("no option marked right");
    }

    private static Dialog finish(Quiz_Activity quiz) {
        // Assumes the finish click shows its dialog synchronously, so the latest dialog is the
        // result dialog.
        quiz.findViewById(R.id.finish).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pageShowsItsQuestionsAndKeepsChoices() {
        Quiz_Activity quiz = AppTestSupport.openRow(AppConstants.GK_QUIZ, 0, Quiz_Activity.class);
        assertEquals(title(quiz, AppConstants.GK_QUIZ, 1, 30), AppTestSupport.text(quiz, R.id.toolbar_title));
        assertTrue(AppTestSupport.text(quiz, R.id.question).endsWith("?"));
        assertEquals(quiz.getDatabasePath("uselessdatadb.db").getPath(), Quiz_Activity.database.getPath());
        quiz.findViewById(R.id.a2).performClick();
        quiz.findViewById(R.id.Next).performClick();
        assertEquals(title(quiz, AppConstants.GK_QUIZ, 2, 30), AppTestSupport.text(quiz, R.id.toolbar_title));
        // a2 is unchecked on question 2, so a choice belongs to its question and is not carried to
        // the next page.
        assertTrue(!((RadioButton) quiz.findViewById(R.id.a2)).isChecked());
        quiz.findViewById(R.id.Prev).performClick();
        // Going back restores the earlier choice for question 1.
        assertTrue(((RadioButton) quiz.findViewById(R.id.a2)).isChecked());

        Quiz_Activity reasoning = AppTestSupport.openRow(AppConstants.REASONING_QUIZ, 1, Quiz_Activity.class);
        assertEquals(title(reasoning, AppConstants.REASONING_QUIZ, 1, 4), AppTestSupport.text(reasoning, R.id.toolbar_title));
    }

    @Test
    public void finishScoresReviewColoursAndRetakeStartsAgain() {
        Quiz_Activity quiz = AppTestSupport.openRow(AppConstants.MATHS_QUIZ, 0, Quiz_Activity.class);
        // Finishing with nothing answered scores 0 of the 4 questions.
        Dialog result = finish(quiz);
        assertEquals("0 out of 4", ((android.widget.TextView) result.findViewById(R.id.Score)).getText().toString());
        result.findViewById(R.id.Review).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.signalview).getVisibility());
        int right1 = rightOption(quiz);
        quiz.findViewById(R.id.Next).performClick();
        // Picks the option after the right one, wrapping: right 3 gives wrong2 0.
        int wrong2 = (rightOption(quiz) + 1) % 4;

        // A retake must hide the review strip, return to question 1 and reset the coloured
        // backgrounds.
        finish(quiz).findViewById(R.id.Retake).performClick();
        assertEquals(View.GONE, quiz.findViewById(R.id.signalview).getVisibility());
        assertEquals(title(quiz, AppConstants.MATHS_QUIZ, 1, 4), AppTestSupport.text(quiz, R.id.toolbar_title));
        assertEquals(R.drawable.rbtn_selector, background(quiz, right1));
        // Question 1 is answered right, question 2 wrong, and 3 and 4 are left blank, hence "1 out
        // of 4" below.
        quiz.findViewById(OPTIONS[right1]).performClick();
        quiz.findViewById(R.id.Next).performClick();
        quiz.findViewById(OPTIONS[wrong2]).performClick();

        result = finish(quiz);
        assertEquals("1 out of 4", ((android.widget.TextView) result.findViewById(R.id.Score)).getText().toString());
        result.findViewById(R.id.Review).performClick();
        assertEquals(right1, rightOption(quiz));
        quiz.findViewById(R.id.Next).performClick();
        assertEquals(R.drawable.rbtn_selector_wrong, background(quiz, wrong2));
        // (wrong2 + 2) % 4 equals right + 3 mod 4, an option that is neither chosen nor right. For
        // example, right 1 gives wrong2 2 and checks option 0 for the review background.
        assertEquals(R.drawable.rbtn_selector_review, background(quiz, (wrong2 + 2) % 4));

        finish(quiz).findViewById(R.id.Retake).performClick();
        // -1 means no button is checked, so a retake clears earlier choices.
        assertEquals(-1, ((RadioGroup) quiz.findViewById(R.id.answers)).getCheckedRadioButtonId());
        result = finish(quiz);
        // 0 again shows the answers from before the retake are no longer counted.
        assertEquals("0 out of 4", ((android.widget.TextView) result.findViewById(R.id.Score)).getText().toString());
        result.findViewById(R.id.Quit).performClick();
        assertTrue(quiz.isFinishing());
    }
}
