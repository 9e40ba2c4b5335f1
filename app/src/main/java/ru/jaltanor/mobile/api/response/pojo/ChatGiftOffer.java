/*
 * Holds a chat gift offer tagged with the JSON:API type "chat-gift-offer". It declares no setters,
 * so callers only read the gift, the billing parameters and the price, and test the reason string
 * through three boolean checks.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;
import java.util.List;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;

@Type("chat-gift-offer")
public class ChatGiftOffer extends Resource implements Serializable {

    /**
     * reason has no getter, so the three is... methods below are the only way to read it.
     */
    private String reason;
    private CommonGift gift;
    private List<NameValue> billing_params;

    /**
     * price is a primitive double, so it reads 0.0 when never set rather than null.
     */
    private double price;

    public ChatGiftOffer() {
        // nop
    }

    public CommonGift getGift() {
        return this.gift;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it also change this offer.
     */
    public List<NameValue> getBilling_params() {
        return this.billing_params;
    }

    public double getPrice() {
        return this.price;
    }

    /**
     * These reason checks throw NullPointerException when reason is absent. Each one compares
     * against an exact, case-sensitive string.
     */
    public boolean isFirstMessage() {
        return this.reason.equals("first_message");
    }

    public boolean isPopularUser() {
        return this.reason.equals("user_is_popular");
    }

    public boolean isPrivacy() {
        return this.reason.equals("privacy_settings");
    }

}
