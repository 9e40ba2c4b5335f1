/*
 * Gson model whose four public fields are each filled from the JSON key of the same name; @Expose
 * keeps them when Gson skips unannotated fields.
 */
package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAvatar {
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("m")
    @Expose
    public String m;
    @SerializedName("l")
    @Expose
    public String l;
    @SerializedName("xs")
    @Expose
    public String xs;
}
