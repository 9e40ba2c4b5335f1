/*
 * Carries a success flag, an error text and a separate boolean result value, each read through its
 * own getter.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class SimpleResult {
    private boolean success;
    private String error;
    private boolean result;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public boolean isResult() {
        return result;
    }
}
