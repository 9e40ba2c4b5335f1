/*
 * Holds one question with its id, text, an Integer active value, the user's chosen answer id and
 * the list of possible answers.
 */
package ru.jaltanor.mobile.api.response.recommendations;

import java.util.List;

public class Question {
    private Integer question_id;
    private String question_text;
    private Integer active;
    private Integer user_answer_id;
    private List<QuestionAnswer> answers;

    public Integer getQuestion_id() {
        return question_id;
    }

    public String getQuestion_text() {
        return question_text;
    }

    public Integer getActive() {
        return active;
    }

    public Integer getUser_answer_id() {
        return user_answer_id;
    }

    /**
     * The only mutable field here, so a caller can record the user's choice on an already loaded
     * question while the other fields stay as received.
     */
    public void setUser_answer_id(Integer user_answer_id) {
        this.user_answer_id = user_answer_id;
    }

    public List<QuestionAnswer> getAnswers() {
        return answers;
    }
}
