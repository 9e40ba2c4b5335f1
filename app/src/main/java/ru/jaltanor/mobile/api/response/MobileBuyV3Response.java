/*
 * Purchase reply model: completion flag, balance and price, display icon and title, a redirect URL
 * and a pair of store products. Each field is bound to its JSON key by @SerializedName, so the
 * Java names can change without changing the keys.
 */
package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.SerializedName;

import ru.jaltanor.mobile.models.store.StoreProductItem;

public class MobileBuyV3Response {

    /**
     * Boxed Boolean and Double stay null when the key is missing, which differs from false or 0;
     * unboxing them without a check throws NullPointerException.
     */
    @SerializedName("completed")
    private Boolean completed;

    @SerializedName("balance")
    private Double balance;

    @SerializedName("price")
    private Double price;

    @SerializedName("icon")
    private String icon;

    @SerializedName("title")
    private String title;

    /**
     * The Java name is camelCase while the key is "redirect_url"; the annotation keeps them
     * linked.
     */
    @SerializedName("redirect_url")
    private String redirectUrl;

    @SerializedName("products")
    private MobileBuyProducts products;

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public MobileBuyProducts getProducts() {
        return products;
    }

    public void setProducts(MobileBuyProducts products) {
        this.products = products;
    }

    /**
     * Nested "products" object with a primary and a secondary StoreProductItem, either of which is
     * null when absent.
     */
    public static class MobileBuyProducts
    {
        @SerializedName("primary")
        private StoreProductItem primary;

        @SerializedName("secondary")
        private StoreProductItem secondary;

        public StoreProductItem getPrimary() { return primary; }

        public StoreProductItem getSecondary() { return secondary; }

    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
