/*
 * Holds two int counts, expected and received, that accompany a list of recommended users.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class RecommendationsListStats {
    private int expected;
    private int received;

    public int getExpected() {
        return expected;
    }

    public int getReceived() {
        return received;
    }
}
