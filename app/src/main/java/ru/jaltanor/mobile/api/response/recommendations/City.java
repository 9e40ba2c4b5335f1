/*
 * Holds one city entry as strings: country name and id, city name and id, region id and a
 * description. The class has getters and no setters, so it is read-only to callers.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class City {
    private String country;
    private String country_id;
    private String name;
    private String region_id;
    private String city_id;
    private String description;

    public String getCountry() {
        return country;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getName() {
        return name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getDescription() {
        return description;
    }

    public String getRegion_id() {
        return region_id;
    }
}
