/*
 * Parses menu state from bridge JSON: the current service id, the menu items, counters per service
 * and a flag marking default data.
 */
package ru.jaltanor.mobile.api.jsbridge;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReflectMenuCommand {
    /**
     * -1 remains when the JSON leaves out this key.
     */
    @SerializedName("current_service_id")
    public int currentServiceId = -1;

    @SerializedName("items")
    public List<ReflectMenuItem> items = new ArrayList<>();

    //Признак того, что приходят дефолтные данные
    @SerializedName("items_default")
    public boolean itemsDefault = false;

    @SerializedName("counters")
    public List<ReflectMenuCounter> counters = new ArrayList<>();

    /**
     * Private, so callers go through fromJsonString; Gson still creates instances through it by
     * reflection, which keeps the field defaults.
     */
    private ReflectMenuCommand() {

    }

    /**
     * Any parse exception yields an empty command with default fields; null or empty input returns
     * Gson's null.
     */
    public static ReflectMenuCommand fromJsonString(String json) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, ReflectMenuCommand.class);
        } catch (Exception ignored) {}
        return new ReflectMenuCommand();
    }
}
