/*
 * Holds one quiz question: its text, which may name an image asset, an array of option strings and
 * the position of the correct option in that array. ExaminationActivity reads these through the
 * getters and scores a tap by comparing the option's position with getCorrectIndex.
 */
package com.jalvolin.lndtest;

public class QuestionModel {
    public String Question;

    // for storing options

    public String[] Options;

    // for storing correct index number

    public int CorrectIndex;


    public String getQuestion() {
        return Question;
    }


    /**
     * Stops at the first option equal to Answer and is true only when that match sits at
     * CorrectIndex; no match gives false.
     */
    private Boolean IsCorrect(String Answer) {
        Boolean result = false;
        for (int i = 0; i < Options.length-1; i++)
            if (Options[i].equals(Answer)) {
                if (i == CorrectIndex) {
                    result = true;
                }
                break;
            }
        return result;
    }

    public QuestionModel(String question, String[] options, int correctIndex) {
        Question = question;
        Options = options;
        CorrectIndex = correctIndex;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String[] getOptions() {
        return Options;
    }

    public void setOptions(String[] options) {
        Options = options;
    }

    public int getCorrectIndex() {
        return CorrectIndex;
    }

    public void setCorrectIndex(int correctIndex) {
        CorrectIndex = correctIndex;
    }
}
