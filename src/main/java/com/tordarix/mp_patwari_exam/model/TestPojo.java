/*
 * Read-only holder for one multiple-choice question with four option texts and the correct letter;
 * it has no setters, so only Gson's reflection fills it.
 */
package com.tordarix.mp_patwari_exam.model;

/**
 * One MCQ; Gson fills the fields by their JSON names. CorrectAnswer is a letter, "A" to "D".
 */
public class TestPojo {
    private String Question;
    private String A;
    private String B;
    private String C;
    private String D;
    private String CorrectAnswer;

    public String getQuestion() {
        return Question;
    }

    public String getA() {
        return A;
    }

    public String getB() {
        return B;
    }

    public String getC() {
        return C;
    }

    public String getD() {
        return D;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }
}
