/*
 * Read-only model of a resource of type "noadv-purchase-offer" that exposes price, old price,
 * period, discount percent and billing name/value pairs through getters only; nothing in this
 * class assigns the fields.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.util.List;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;

@Type("noadv-purchase-offer")
public class NoAdvPurchaseOffer extends Resource {
    private double price;
    private double old_price;
    private int period;
    private double discount_percent;
    private List<NameValue> billing_params;

    public double getPrice() {
        return price;
    }

    public double getOld_price() {
        return old_price;
    }

    /**
     * The int period is widened to double on return.
     */
    public double getPeriod() {
        return period;
    }

    public double getDiscount_percent() {
        return discount_percent;
    }

    public List<NameValue> getBilling_params() {
        return billing_params;
    }
}
