/*
 * One menu entry per service id; url and title default to empty text, while both image URLs stay
 * null when absent.
 */
package ru.jaltanor.mobile.api.jsbridge;

import com.google.gson.annotations.SerializedName;

public class ReflectMenuItem {
    @SerializedName("service_id")
    public int serviceId = 0;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("image_selected_url")
    public String imageSelectedUrl;

    public String url = "";
    public String title = "";
}
