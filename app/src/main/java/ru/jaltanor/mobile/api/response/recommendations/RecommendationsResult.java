/*
 * Extends BaseResult, so besides the success flag and error text it carries a list of recommended
 * users and their expected and received counts.
 */
package ru.jaltanor.mobile.api.response.recommendations;

import java.util.List;

public class RecommendationsResult extends BaseResult {
    private RecommendationsListStats stats;
    private List<UserRecommended> data;

    public List<UserRecommended> getData() {
        return data;
    }

    public RecommendationsListStats getStats() {
        return stats;
    }
}
