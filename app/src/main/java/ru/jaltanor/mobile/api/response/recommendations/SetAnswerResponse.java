/*
 * Wraps a single SimpleResult under a result field.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class SetAnswerResponse {
    private SimpleResult result;

    public SimpleResult getResult() {
        return result;
    }
}
