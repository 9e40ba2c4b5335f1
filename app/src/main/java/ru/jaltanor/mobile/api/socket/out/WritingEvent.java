/*
 * Parameters of a typing notice sent under method event: the target ids in uids, event typing, and
 * the sh value.
 */
package ru.jaltanor.mobile.api.socket.out;

public class WritingEvent {

    public String uids = "";
    public String event = "typing";
    public String sh;

    public WritingEvent(String id, String sh) {
        uids = id;
        this.sh = sh;
    }
}
