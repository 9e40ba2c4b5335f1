package ru.jaltanor.mobile.api.oapi.jsonapi.Models;

import java.io.Serializable;

/**
 * The "links" object of a JSON:API document, as the raw JSON text.
 */
public class Links implements Serializable {

    private final String json;

    public Links(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }
}
