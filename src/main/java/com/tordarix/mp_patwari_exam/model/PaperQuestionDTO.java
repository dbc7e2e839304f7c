/*
 * Read-only data holder with no setters: Gson fills its two fields and the getters expose them.
 */
package com.tordarix.mp_patwari_exam.model;

/**
 * An entry of ImportantQuestions.IndexFile; Gson fills the fields by their JSON names.
 */
public class PaperQuestionDTO {
    private String FileDisplayName;
    private String ActualFileName;

    public String getFileDisplayName() {
        return FileDisplayName;
    }

    public String getActualFileName() {
        return ActualFileName;
    }
}
