/*
 * Holds one chat contact's display data; flags such as online, isNew and isMe are stored as ints,
 * and city defaults to empty.
 */
package ru.jaltanor.mobile.models.chat;

public class Contact {
    public String id;
    public String avatarUrl;
    public int unread;
    public String name;
    public int online;
    public int isNew;
    public int isMe;
    public String city="";
    public BaseChatMessage lastmess;
    public int gender;
    public boolean isVip;
    public boolean superLiked;

}
