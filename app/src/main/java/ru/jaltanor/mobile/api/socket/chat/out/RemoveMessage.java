/*
 * Parameters of a "delete_message" request, where the message id is sent under the JSON key
 * mess_id. The constructor takes the user id first and the message id second.
 */
package ru.jaltanor.mobile.api.socket.chat.out;

import com.google.gson.annotations.SerializedName;

public class RemoveMessage {

    public String userId;
    @SerializedName("mess_id")
    public String messId;

    public RemoveMessage(String userId, String messId) {
        this.userId = userId;
        this.messId = messId;
    }
}
