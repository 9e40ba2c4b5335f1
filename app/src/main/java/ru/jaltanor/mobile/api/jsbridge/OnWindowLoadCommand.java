/*
 * Reads a chat id from a JSON string without letting parse errors escape; chatId defaults to 0.
 */
package ru.jaltanor.mobile.api.jsbridge;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class OnWindowLoadCommand {

    public static final String COMMAND = "fsmOpenChat";
    @SerializedName("chat_id")
    public int chatId = 0;

    /**
     * Malformed JSON falls back to a fresh instance with chatId 0, but null or empty input makes
     * Gson return null, and that null is passed on.
     */
    public static OnWindowLoadCommand tryGetFromJson(String js) {

        Gson gson = new Gson();
        try {
            return gson.fromJson(js, OnWindowLoadCommand.class);
        } catch (Exception ignored) {}

        return new OnWindowLoadCommand();
    }
}
