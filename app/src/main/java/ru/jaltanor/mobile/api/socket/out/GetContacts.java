/*
 * Parameters of a contacts request, all ints, filled by OutEventConstructor, including the four
 * mask values.
 */
package ru.jaltanor.mobile.api.socket.out;

public class GetContacts {
    public int offset;
    public int limit;
    public int group_chat;
    public int online;
    public int usermask;
    public int infomask;
    public int miscmask;
    public int groupmask;
}
