/*
 * Parameters of a remove_contact request: the chat id plus fixed action and clear_history values,
 * sent as strings.
 */
package ru.jaltanor.mobile.api.socket.out;

public class RemoveChat {
    public String id = "";
    public String action = "2";
    public String clear_history = "1";

    public RemoveChat(String id) {
        this.id = id;
    }
}
