/*
 * Carries the placement and provider ids of a shown chat banner; Gson maps them to the snake_case
 * keys in the annotations.
 */
package ru.jaltanor.mobile.api.jsbridge;

import com.google.gson.annotations.SerializedName;

public class ChatBannerShowed {
    @SerializedName("placement_id")
    public int placementId = 0;

    @SerializedName("provider_id")
    public int providerId = 0;

    public ChatBannerShowed(int placementId, int providerId) {
        this.placementId = placementId;
        this.providerId = providerId;
    }
}
