/*
 * Holds one ad's details: unit id, price with currency, placement id and network name. It is
 * passed to analytics and to adapter listener callbacks, and price is a boxed Double that may be
 * null.
 */
package me.garrera.ads.common;

public class AdvertInfo {
    public final String unitID;
    public final Double price;
    public final String currency;
    public final String placementID;
    public final String networkName;

    public AdvertInfo(String unitID, Double price, String currency, String placementID, String networkName) {
        this.unitID = unitID;
        this.price = price;
        this.currency = currency;
        this.placementID = placementID;
        this.networkName = networkName;
    }
}
