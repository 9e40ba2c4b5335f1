/*
 * A user entry in a chat message page that holds only the middle_image address.
 */
package ru.jaltanor.mobile.api.response.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserItem {

    @Expose
    @SerializedName("middle_image")
    public String middle_image;

}
