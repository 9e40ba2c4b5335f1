/*
 * History parameters for messages after a given time id; Gson sends afterTimeId under the key
 * after_time_id.
 */
package ru.jaltanor.mobile.api.socket.out;

import com.google.gson.annotations.SerializedName;

public class GetMessagesAfter {
    public String limit = "100";
    @SerializedName("after_time_id")
    public String afterTimeId = "0";
    public String contactId = "0";
}
