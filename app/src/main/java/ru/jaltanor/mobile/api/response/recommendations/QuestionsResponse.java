/*
 * Wraps a single QuestionsResult under a result field.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class QuestionsResponse {
    private QuestionsResult result;

    public QuestionsResult getResult() {
        return result;
    }
}
