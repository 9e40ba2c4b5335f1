/*
 * Maps the JSON key title onto serviceName, which defaults to empty text.
 */
package ru.jaltanor.mobile.api.jsbridge;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ShowLoadingCommand {

    @SerializedName("title")
    public String serviceName = "";

    private ShowLoadingCommand() {

    }

    /**
     * Parse errors return a default instance; null or empty input returns Gson's null.
     */
    public static ShowLoadingCommand fromJsonString(String json) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, ShowLoadingCommand.class);
        } catch (Exception ignored) {}
        return new ShowLoadingCommand();
    }
}
