/*
 * Holds a product, amount, currency and a free-form Gson JSON payload, exposed only through
 * getters; nothing here sets them.
 */
package ru.jaltanor.mobile.models;

import com.google.gson.JsonObject;

public class PushRevenueData {
    private String product;
    /**
     * Boxed, so it stays null when unset.
     */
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
