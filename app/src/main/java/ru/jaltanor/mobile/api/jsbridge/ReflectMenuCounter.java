/*
 * Counter for one service; count -1 and diff Integer.MAX_VALUE remain when the JSON leaves out
 * those keys.
 */
package ru.jaltanor.mobile.api.jsbridge;

import com.google.gson.annotations.SerializedName;

public class ReflectMenuCounter {
    @SerializedName("service_id")
    public int serviceId = 0;

    public int count = -1;
    public int diff = Integer.MAX_VALUE;
}
