/*
 * Carries a VIP offer resource tagged "vip-purchase-offer": current and old price, discount
 * percent, period and billing parameters, all read-only.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.util.List;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;

@Type("vip-purchase-offer")
public class VipPurchaseOffer extends Resource {
    private double price;
    private double old_price;
    private double discount_percent;
    private int period;
    private List<NameValue> billing_params;

    public double getPrice() {
        return price;
    }

    public double getOld_price() {
        return old_price;
    }

    /**
     * period is an int widened to double, so a period of 30 is returned as 30.0.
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
