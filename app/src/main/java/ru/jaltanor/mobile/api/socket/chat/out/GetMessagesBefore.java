/*
 * History parameters for messages before a time id; the time id is sent under the JSON key
 * before_time_id, and every field has a string default.
 */
package ru.jaltanor.mobile.api.socket.chat.out;

import com.google.gson.annotations.SerializedName;

public class GetMessagesBefore {

    public String limit = "100";
    @SerializedName("before_time_id")
    public String beforeTimeId = "0";
    public String contactId = "0";
}
