/*
 * One chat message as sent by the server, with author, recipient, timestamps, text, attachments
 * keyed by name and several int flags. The copy constructor is the only constructor and builds a
 * detached copy of another item.
 */
package ru.jaltanor.mobile.api.response.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MessageItem {

    @Expose
    @SerializedName("date")
    public int date;

    @Expose
    @SerializedName("attachments")
    public Map<String, Object> attachments = new HashMap<>();

    @Expose
    @SerializedName("text2")
    public String text2 = "";

    @Expose
    @SerializedName("author_id")
    public String authorId;

    @Expose
    @SerializedName("is_system")
    public int isSystem;

    @Expose
    @SerializedName("messege_id")
    public String messegeId;

    @Expose
    @SerializedName("removed")
    public int removed = 0;

    @Expose
    @SerializedName("service_id")
    public int serviceId;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("time")
    public int time;

    @Expose
    @SerializedName("to_user")
    public String toUser;

    @Expose
    @SerializedName("unread")
    public int unread;

    @Expose
    @SerializedName("toxic")
    public int toxic = 0;

    public String uuid = "";

    /**
     * Copies every field of another item. Attachment entries go into this object's own map, so
     * adding or removing keys later leaves the source untouched, though the values are shared. new
     * String on messegeId and text throws NullPointerException if either is null in the source.
     */
    public MessageItem(MessageItem item) {
        this.attachments.putAll(item.attachments);
        this.date = item.date;
        this.removed = item.removed;
        this.toxic = item.toxic;
        this.authorId = item.authorId;
        this.isSystem = item.isSystem;
        this.messegeId = new String(item.messegeId);
        this.serviceId = item.serviceId;
        this.text = new String(item.text);
        this.text2 = item.text2;
        this.time = item.time;
        this.toUser = item.toUser;
        this.unread = item.unread;
        this.uuid = item.uuid;
    }

    /**
     * Only removed == 1 counts as removed; the default 0 means a live message.
     */
    public boolean isRemoved() {
        return (this.removed == 1);
    }

}
