/*
 * Read-only holder for a revenue record: product name, numeric amount, currency code and an
 * arbitrary Gson JsonObject payload. There are no setters or constructor, so any field may be
 * null.
 */
package ru.jaltanor.mobile.models.push.revenue;

import com.google.gson.JsonObject;

public class PushRevenueData {

    private String product;

    private Double amount;

    private String currency;

    private JsonObject payload;

    public String getProduct() {
        return product;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public JsonObject getPayload() {
        return payload;
    }
}
