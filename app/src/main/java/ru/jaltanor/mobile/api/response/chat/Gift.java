/*
 * Gson model of one gift in a chat promo, with a purchase address, an image address and a price
 * that defaults to zero.
 */
package ru.jaltanor.mobile.api.response.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gift {

    @Expose
    @SerializedName("purchase_url")
    public String purchaseUrl = "";

    @Expose
    @SerializedName("img_150")
    public String img150 = "";

    @Expose
    @SerializedName("price")
    public float price = 0;

}
