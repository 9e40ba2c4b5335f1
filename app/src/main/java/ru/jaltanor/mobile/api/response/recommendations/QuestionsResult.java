/*
 * Carries a question list with a success flag, an error text and stats holding a block number; it
 * repeats BaseResult's two fields without extending it.
 */
package ru.jaltanor.mobile.api.response.recommendations;

import java.util.List;

public class QuestionsResult {
    private boolean success;
    private String error;
    private QuestionsStats stats;
    private List<Question> data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<Question> getData() {
        return data;
    }

    public QuestionsStats getStats() {
        return stats;
    }
}
