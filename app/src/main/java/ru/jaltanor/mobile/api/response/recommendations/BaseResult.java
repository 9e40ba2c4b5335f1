/*
 * Holds a success flag and an error text; RecommendationsResult extends it to inherit both fields.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class BaseResult {
    private boolean success;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
