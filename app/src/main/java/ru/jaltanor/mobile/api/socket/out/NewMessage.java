/*
 * Payload of send_message; OutEventConstructor overwrites all five fields, the default uuid
 * included.
 */
package ru.jaltanor.mobile.api.socket.out;

public class NewMessage {
    public String uid;
    public String uuid = "1111111112222222";
    public String message;
    public String sh;
    public String nct;
}
