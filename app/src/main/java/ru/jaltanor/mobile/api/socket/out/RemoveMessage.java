/*
 * Parameters of a delete_message request. The constructor takes the user id first and the message
 * id second, and messId is sent as mess_id.
 */
package ru.jaltanor.mobile.api.socket.out;

import com.google.gson.annotations.SerializedName;

public class RemoveMessage {
    public String userId = "";
    @SerializedName("mess_id")
    public String messId;

    public RemoveMessage(String userId, String messId) {
        this.userId = userId;
        this.messId = messId;
    }
}
