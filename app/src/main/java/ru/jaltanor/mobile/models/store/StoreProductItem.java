package ru.jaltanor.mobile.models.store;

/**
 * A product row of the store: what BaseStoreItem holds plus the FM the pack gives, and the FM it
 * gives on sale (null when there is no sale).
 */
public class StoreProductItem extends BaseStoreItem {

    private Float fmAmount;
    private Float fmAmountSale;

    public Float getFmAmount() {
        return fmAmount;
    }

    public Float getFmAmountSale() {
        return fmAmountSale;
    }
}
