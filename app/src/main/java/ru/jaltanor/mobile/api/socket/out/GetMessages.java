/*
 * Offset paging parameters for a history request, sent as JSON strings, defaulting to limit 100
 * from offset 0.
 */
package ru.jaltanor.mobile.api.socket.out;

public class GetMessages {
    public String limit = "100";
    public String offset = "0";
    public String contactId = "0";
}
