/*
 * A page of chat messages with the users they involve, keyed by string, plus int flags telling
 * whether further pages exist in either direction.
 */
package ru.jaltanor.mobile.api.response.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class Message {

    @Expose
    @SerializedName("messages")
    public List<MessageItem> messages;

    @Expose
    @SerializedName("users")
    public HashMap<String, UserItem> users;

    @Expose
    @SerializedName("hasNext")
    public int hasNext;

    @Expose
    @SerializedName("hasPrev")
    public int hasPrev;

    /**
     * Only the exact value 1 means true; 0, 2 or any other number gives false. getHasPrev reads
     * hasPrev the same way.
     */
    public boolean getHasNext() {
        return (this.hasNext == 1);
    }

    public boolean getHasPrev() {
        return (this.hasPrev == 1);
    }
}
