/*
 * Parameters of a "send_message" request; OutEventConstructor replaces the default uuid with the
 * message's own uuid.
 */
package ru.jaltanor.mobile.api.socket.chat.out;

public class NewMessage {

    public String message;
    public String uuid = "1111111112222222";
    public String uid;
    public String sh;
    public String nct;
}
