/*
 * Parameters of an "event" request that announces typing; the event field is fixed to "typing".
 */
package ru.jaltanor.mobile.api.socket.chat.out;

public class WritingEvent {

    public String event = "typing";
    public String uids;
    public String sh;

    public WritingEvent(String uids, String sh) {
        this.uids = uids;
        this.sh = sh;
    }
}
