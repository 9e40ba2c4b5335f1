/*
 * Copies a cities-search City into a flat row item and adds the searched text and the chosen flag.
 * Only from fills the fields, since the class has no setters, and the item keeps no link to the
 * City it was built from.
 */
package ru.jaltanor.mobile.models.recommendations;

import android.text.TextUtils;

import ru.jaltanor.mobile.api.response.recommendations.City;

/**
 * A city found by the cities search: the city, the text searched (highlighted in the list), and
 * whether it is the city already chosen.
 */
public class CityItem {

    private String city;
    private String regionId;
    private String countryId;
    private String cityId;
    private String description;
    private String searchString;
    private boolean selected;

    public static CityItem from(City city, String searchString, String selectedCityId) {
        CityItem item = new CityItem();
        item.city = city.getName();
        item.regionId = city.getRegion_id();
        item.countryId = city.getCountry_id();
        item.cityId = city.getCity_id();
        item.description = city.getDescription();
        item.searchString = searchString;
        // A row is marked only when an id was chosen and it equals this city's id. A null or empty
        // selectedCityId marks no row; with "12" chosen, only the city whose id is "12" is marked.
        item.selected = !TextUtils.isEmpty(selectedCityId) && selectedCityId.equals(city.getCity_id());
        return item;
    }

    public String getCity() {
        return city;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDescription() {
        return description;
    }

    public String getSearchString() {
        return searchString;
    }

    public boolean isSelected() {
        return selected;
    }
}
