/*
 * Holds one answer choice of a question: its text and an Integer active value.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class QuestionAnswer {
    private String answer_text;
    private Integer active;

    public String getAnswer_text() {
        return answer_text;
    }

    public Integer getActive() {
        return active;
    }
}
