/*
 * Parameters of a "remove_notify" request: a user id plus the current secret hash.
 */
package ru.jaltanor.mobile.api.socket.chat.out;

public class ReadEvent {

    public String uid;
    public String sh;

    public ReadEvent(String uid, String sh) {
        this.uid = uid;
        this.sh = sh;
    }
}
