/*
 * Parameters of a usersinfo request: the requested id plus fixed mask strings. OutEventConstructor
 * leaves sh null, so Gson omits it.
 */
package ru.jaltanor.mobile.api.socket.out;

public class OpponentInfo {
    public String id = "";
    public String usermask = "110363135";
    public String infomask = "0";
    public String miscmask = "59";

    public String sh;

    public OpponentInfo(String id) {
        this.id = id;
    }
}
