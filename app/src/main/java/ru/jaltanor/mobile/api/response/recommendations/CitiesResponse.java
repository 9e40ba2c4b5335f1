/*
 * Wraps a list of City entries under a single result field.
 */
package ru.jaltanor.mobile.api.response.recommendations;

import java.util.List;

public class CitiesResponse {
    private List<City> result;

    public List<City> getResult() {
        return result;
    }
}
