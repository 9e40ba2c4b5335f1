/*
 * Parameters of a "contacts" request; OutEventConstructor sets every field, using 1 or 0 for the
 * flags.
 */
package ru.jaltanor.mobile.api.socket.chat.out;

public class GetContacts {

    public int offset;
    public int limit;
    public int online;
    public int group_chat;

    public int usermask;
    public int infomask;
    public int miscmask;
    public int groupmask;
}
