/*
 * Turns an answer from an API response into a list entry with a display text, a one-based numeric
 * id and a selection flag that starts cleared.
 */
package ru.jaltanor.mobile.models.recommendations;

import ru.jaltanor.mobile.api.response.recommendations.QuestionAnswer;

public class AnswerItem {

    private String answerText;
    private Integer answerId;
    private boolean selected;

    /**
     * The id is the caller's zero-based index plus one, so the answer at index 0 gets id 1. Only
     * the answer text is taken from the response object.
     */
    public static AnswerItem from(final QuestionAnswer answer, final int id) {
        final AnswerItem item = new AnswerItem();
        item.answerText = answer.getAnswer_text();
        item.answerId = id + 1;
        item.selected = false;
        return item;
    }

    public String getAnswerText() {
        return answerText;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public boolean isSelected() {
        return selected;
    }

}
