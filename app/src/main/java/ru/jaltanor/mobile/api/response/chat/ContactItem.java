/*
 * One contact in a chat list, read by Gson. Unannotated fields use their own names as JSON keys,
 * and the JSON key new maps to isNew because new is a Java keyword.
 */
package ru.jaltanor.mobile.api.response.chat;

import com.google.gson.annotations.SerializedName;

public class ContactItem {

    public String bigImage;
    public String city;
    public int gender;
    public int id;
    @SerializedName("is_me")
    public int isMe;
    @SerializedName("new")
    public int isNew;
    public MessageItem lastmess;
    public String name;
    public int online;
    public String smallImage;
    public int unread;
    public int vip;

    /**
     * Any positive vip value counts as VIP.
     */
    public boolean isVip() {
        return (this.vip > 0);
    }

}
