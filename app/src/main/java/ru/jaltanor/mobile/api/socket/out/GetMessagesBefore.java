/*
 * History parameters for messages before a given time id; Gson sends beforeTimeId under the key
 * before_time_id.
 */
package ru.jaltanor.mobile.api.socket.out;

import com.google.gson.annotations.SerializedName;

public class GetMessagesBefore {
    public String limit = "100";
    @SerializedName("before_time_id")
    public String beforeTimeId = "0";
    public String contactId = "0";
}
