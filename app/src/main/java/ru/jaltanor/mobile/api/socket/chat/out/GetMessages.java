/*
 * Offset-based "get_message" parameters, serialized as strings with the defaults "100", "0" and
 * "0".
 */
package ru.jaltanor.mobile.api.socket.chat.out;

public class GetMessages {

    public String limit = "100";
    public String offset = "0";
    public String contactId = "0";
}
