/*
 * History parameters for messages after a time id; the time id is sent under the JSON key
 * after_time_id, and every field has a string default.
 */
package ru.jaltanor.mobile.api.socket.chat.out;

import com.google.gson.annotations.SerializedName;

public class GetMessagesAfter {

    public String limit = "100";
    @SerializedName("after_time_id")
    public String afterTimeId = "0";
    public String contactId = "0";
}
