/*
 * Holds one RecommendationsFilter in memory, loaded lazily from a JSON string in SharedPrefs under
 * "keyRecommendationsFilters" and written back as JSON after every change. Once loaded, the cached
 * object is reused and the stored string is not read again until clear() drops both.
 */
package ru.jaltanor.mobile.utils;

import com.google.gson.Gson;

import ru.jaltanor.mobile.models.recommendations.RecommendationsFilter;

public class RecommendationFilterManager {

    private RecommendationsFilter recommendationsFilter;
    private static RecommendationFilterManager ourInstance;

    public static RecommendationFilterManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new RecommendationFilterManager();
        }
        return ourInstance;
    }

    private RecommendationFilterManager() {

    }

    /**
     * Returns null when nothing is cached and nothing is stored.
     */
    public RecommendationsFilter getFilter() {
        if (recommendationsFilter == null) {
            String json = SharedPrefs.getInstance().getString("keyRecommendationsFilters");
            if (json != null) {
                recommendationsFilter = new Gson().fromJson(json, RecommendationsFilter.class);
            }
        }
        return recommendationsFilter;
    }

    /**
     * Fills only the fields that are still null, so values the user chose earlier are kept and the
     * result is always saved. For example, a stored filter with gender set but both ages null
     * keeps its gender and takes ageFrom and ageTo from the arguments. With no filter at all, a
     * new one is built from all five arguments, and the null checks below then change nothing.
     */
    public void setDefaultFilters(String regionId,
                                  String cityName,
                                  RecommendationsFilter.Gender gender,
                                  int ageFrom,
                                  int ageTo) {
        if (getFilter() == null) {
            recommendationsFilter = new RecommendationsFilter();
            recommendationsFilter.setRegionId(regionId);
            recommendationsFilter.setCityName(cityName);
            recommendationsFilter.setGender(gender);
            recommendationsFilter.setAgeFrom(ageFrom);
            recommendationsFilter.setAgeTo(ageTo);
        }

        if (recommendationsFilter.getGender() == null) {
            recommendationsFilter.setGender(gender);
        }

        if (recommendationsFilter.getAgeFrom() == null) {
            recommendationsFilter.setAgeFrom(ageFrom);
        }

        if (recommendationsFilter.getAgeTo() == null) {
            recommendationsFilter.setAgeTo(ageTo);
        }

        if (recommendationsFilter.getCityName() == null) {
            recommendationsFilter.setCityName(cityName);
        }

        if (recommendationsFilter.getRegionId() == null) {
            recommendationsFilter.setRegionId(regionId);
        }

        String jsonString = new Gson().toJson(recommendationsFilter);
        SharedPrefs.getInstance().set("keyRecommendationsFilters", jsonString);
    }

    /**
     * Overwrites all five fields regardless of what they held before, creating the filter first if
     * none exists, and then saves it.
     */
    public void setFilters(String regionId, String cityName, RecommendationsFilter.Gender gender, int ageFrom, int ageTo) {
        if (getFilter() == null) {
            recommendationsFilter = new RecommendationsFilter();
        }
        recommendationsFilter.setRegionId(regionId);
        recommendationsFilter.setCityName(cityName);
        recommendationsFilter.setGender(gender);
        recommendationsFilter.setAgeFrom(ageFrom);
        recommendationsFilter.setAgeTo(ageTo);

        String jsonString = new Gson().toJson(recommendationsFilter);
        SharedPrefs.getInstance().set("keyRecommendationsFilters", jsonString);
    }

    /**
     * Removes the stored JSON and drops the cache, so the next getFilter returns null until one of
     * the setters runs.
     */
    public void clear() {
        SharedPrefs.getInstance().remove("keyRecommendationsFilters");
        recommendationsFilter = null;
    }
}
