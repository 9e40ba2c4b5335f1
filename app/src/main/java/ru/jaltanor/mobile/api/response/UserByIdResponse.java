/*
 * Gson model for one user: a numeric id, a name, and a nested UserAvatar parsed from the avatar
 * key.
 */
package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserByIdResponse {
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("avatar")
    @Expose
    public UserAvatar avatar;
}
