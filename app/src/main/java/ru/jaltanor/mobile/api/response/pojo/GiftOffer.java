/*
 * A resource of type meeting-gift-offer that holds a gift, its current and old prices, a discount
 * percent and billing parameters as name-value pairs. It is Serializable, and every field is
 * private and read through a getter.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;
import java.util.List;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;

@Type("meeting-gift-offer")
public class GiftOffer extends Resource implements Serializable {

    private int discount_percent;
    private double price;
    private double old_price;
    private CommonGift gift;
    /**
     * Stays null when the reply gives no value, so check it before iterating.
     */
    private List<NameValue> billing_params;

    public GiftOffer() {
        // nop
    }

    public CommonGift getGift() {
        return this.gift;
    }

    public List<NameValue> getBilling_params() {
        return this.billing_params;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public double getPrice() {
        return price;
    }

    public double getOld_price() {
        return old_price;
    }

}
