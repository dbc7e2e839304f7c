/*
 * Immutable holder for one chapter-list row; the adapter shows only its name.
 */
package com.tordarix.mp_patwari_exam.model;

/**
 * One row of a chapter list: its label, whether it opens a single-answer screen rather than a
 * quiz, and the content key that screen reads.
 */
public class Chapter_DTO {
    private String Chapter_Name;
    private boolean SingleAnswer;
    /**
     * A content key that includes its base path, e.g. "PanchayatiRaj/17" for the Panchayati Raj
     * row at position 16.
     */
    private String SingleFilePath;

    public Chapter_DTO(String chapter_Name, boolean singleAnswer, String singleFilePath) {
        Chapter_Name = chapter_Name;
        SingleAnswer = singleAnswer;
        SingleFilePath = singleFilePath;
    }

    public String getChapter_Name() {
        return Chapter_Name;
    }

    public boolean isSingleAnswer() {
        return SingleAnswer;
    }

    public String getSingleFilePath() {
        return SingleFilePath;
    }
}
