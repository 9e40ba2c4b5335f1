/*
 * Gson model of a chat reply that adds session strings, counters and an optional message payload
 * to the error code and result inherited from ChatError. The Integer fields stay null when the
 * server omits them.
 */
package ru.jaltanor.mobile.api.response.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatResponse extends ChatError {

    @Expose
    @SerializedName("chp")
    public String chp;

    @Expose
    @SerializedName("sh")
    public String sh;

    @Expose
    @SerializedName("token_key")
    public String tokenKey;

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("nct")
    public Integer nct;

    @Expose
    @SerializedName("allowed")
    public Integer allowed;

    @Expose
    @SerializedName("dialogStatus")
    public Integer dialogStatus;

    @Expose
    @SerializedName("message")
    public Message message;

    /**
     * Check this before reading message, which stays null whenever the reply had no message key.
     */
    public boolean isMessageAvailable() {
        return this.message != null;
    }
}
