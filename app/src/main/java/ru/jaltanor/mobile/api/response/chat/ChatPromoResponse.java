/*
 * Gson model of a chat promo block with a title, a background image address and a list of gifts.
 * Each field starts empty, so a key missing from the JSON leaves an empty value rather than null.
 */
package ru.jaltanor.mobile.api.response.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatPromoResponse {

    @Expose
    @SerializedName("title")
    public String title = "";

    @Expose
    @SerializedName("background_img")
    public String backgroundImg = "";

    @Expose
    @SerializedName("gifts")
    public List<Gift> gifts = new ArrayList<>();

}
