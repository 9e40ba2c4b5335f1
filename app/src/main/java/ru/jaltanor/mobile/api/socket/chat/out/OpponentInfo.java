/*
 * Parameters of a "usersinfo" request for one user id, sent together with fixed mask strings.
 */
package ru.jaltanor.mobile.api.socket.chat.out;

public class OpponentInfo {

    public String id;
    public String usermask = "110363135";
    public String infomask = "0";
    public String miscmask = "59";
    public String sh;

    public OpponentInfo(String id) {
        this.id = id;
        this.sh = sh;
    }
}
