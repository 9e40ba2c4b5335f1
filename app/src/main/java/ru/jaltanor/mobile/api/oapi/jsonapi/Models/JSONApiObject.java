package ru.jaltanor.mobile.api.oapi.jsonapi.Models;

import org.json.JSONObject;

/**
 * A parsed JSON:API document: the primary resources ("data", one or many, always as a list) with
 * their relationships filled from "included", and the document's "meta".
 */
public class JSONApiObject {

    private final JSONList<Resource> data;
    private final JSONObject meta;

    public JSONApiObject(JSONList<Resource> data, JSONObject meta) {
        this.data = data;
        this.meta = meta;
    }

    public JSONList<Resource> getData() {
        return data;
    }

    public JSONObject getMeta() {
        return meta;
    }
}
