/*
 * Parameters of a "remove_contact" request, which send fixed action and clear_history values along
 * with the contact id.
 */
package ru.jaltanor.mobile.api.socket.chat.out;

public class RemoveChat {

    public String action = "2";
    public String id;
    public String clear_history = "1";

    public RemoveChat(String id) {
        this.id = id;
    }
}
