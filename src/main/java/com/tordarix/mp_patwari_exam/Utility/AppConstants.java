/*
 * Shared constants and small helpers for the screens: intent extra keys, the section codes that
 * travel as the ACTION_FOR extra from the launcher through the chapter list to the content
 * screens, section titles, a loading dialog factory and two string builders used when forming the
 * database key. SECTIONS and TITLES are parallel arrays. MainActivity keeps a third array of
 * button ids in the same order, so adding a section means adding it to all three at the same
 * index.
 */
package com.tordarix.mp_patwari_exam.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.tordarix.mp_patwari_exam.R;

public class AppConstants {
    /**
     * Extra key naming the section code; every screen after the launcher branches on its value.
     */
    public static final String ACTION_FOR = "ACTION_FOR";
    public static final String NUMBER_OF_ITEM = "NUMBER_OF_ITEM";
    public static final String FROM = "FROM";
    public static final String TO = "TO";
    public static final String TITLE = "TITLE";
    public static final String SINGLE_FILE_PATH = "SINGLE_FILE_PATH";

    public static final String GK_QUIZ = "GK_QUIZ";
    public static final String GK_ONELINER = "GK_ONELINER";
    public static final String REASONING_QUIZ = "REASONING_QUIZ";
    public static final String MATHS_QUIZ = "MATHS_QUIZ";
    public static final String IMPORTANT_TOPICS_QUIZ = "IMPORTANT_TOPICS_QUIZ";
    public static final String HINDI_QUIZ = "HINDI_QUIZ";
    public static final String PANCHAYATIRAJ_QUIZ = "PANCHAYATIRAJ_QUIZ";
    public static final String COMPUTER_QUIZ = "COMPUTER_QUIZ";
    public static final String COMPUTER_ONELINER = "COMPUTER_ONELINER";

    /**
     * The sections in the launcher's button order; TITLES holds their titles at the same index.
     */
    public static final String[] SECTIONS = {GK_QUIZ, GK_ONELINER, REASONING_QUIZ, MATHS_QUIZ,
            IMPORTANT_TOPICS_QUIZ, HINDI_QUIZ, PANCHAYATIRAJ_QUIZ, COMPUTER_QUIZ, COMPUTER_ONELINER};
    /**
     * Must have at least as many entries as SECTIONS, because getTitle indexes it with the index
     * it found in SECTIONS.
     */
    private static final int[] TITLES = {R.string.gk_quiz_title, R.string.gk_oneliner_title,
            R.string.reasoning_quiz_title, R.string.maths_quiz_title, R.string.important_topics_title,
            R.string.hindi_title, R.string.panchayatiraj_title, R.string.computer_quiz_title,
            R.string.computer_oneliner_title};

    // Keys of the content JSON: each base path is followed by a file name or part number.
    public static final String ASKQUESTION_2017_BASE_PATH = "ImportantQuestions/";
    public static final String HINDI_SINGLE_BASE_PATH = "Hindi/";
    public static final String PANCHAYATIRAJ_SINGLE_BASE_PATH = "PanchayatiRaj/";

    /**
     * The section's title; an unknown section gets the app name.
     */
    public static String getTitle(String actionFor, Context context) {
        // The match is a case-insensitive linear search. A null actionFor matches nothing, since
        // equalsIgnoreCase(null) is false, so it falls through to the app name.
        for (int i = 0; i < SECTIONS.length; i++) {
            if (SECTIONS[i].equalsIgnoreCase(actionFor)) {
                return context.getString(TITLES[i]);
            }
        }
        return context.getString(R.string.app_name);
    }

    /**
     * A loading dialog with the given message, not yet shown.
     */
    public static Dialog GetDialog(String message, Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        // Back cannot dismiss this dialog, so the caller must call dismiss itself once loading
        // ends.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * The phrase mixed into the key by getMixCapSMSP; it stays under 60 characters.
     */
    public static String getSP() {
        return "Madhya Pradesh Patwari exam practice";
    }

    /**
     * Produces "ABCDEFGHIJKLMNOPQRSTUVWXYZ", since 65 is 'A' in ASCII.
     */
    public static String getAlphabetCap() {
        String str = "";
        for (int i = 0; i < 26; i++) {
            str = str + (char) (65 + i);
        }
        return str;
    }
}
