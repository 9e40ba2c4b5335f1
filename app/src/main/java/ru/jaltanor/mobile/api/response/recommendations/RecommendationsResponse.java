/*
 * Wraps a single RecommendationsResult under a result field.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class RecommendationsResponse {
    private RecommendationsResult result;

    public RecommendationsResult getResult() {
        return result;
    }
}
