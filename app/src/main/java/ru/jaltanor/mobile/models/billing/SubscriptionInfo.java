/*
 * Describes one subscription product: identifier, display price, price in micros with its
 * currency, title, description, billing period and free-trial period. The one-argument constructor
 * sets only the product ID and leaves the strings null and priceMicros at zero. On such an
 * instance getPriceFormatted and getFreeTrialPeriodParsed would fail, so call them only on
 * instances built with the full constructor.
 */
package ru.jaltanor.mobile.models.billing;

import org.threeten.bp.Period;

public class SubscriptionInfo {
    private final String productId;
    private String price;
    private long priceMicros;
    private String priceCurrency;
    private String title;
    private String description;
    private String period;
    private String freeTrialPeriod;

    public SubscriptionInfo(String productId){
        this.productId = productId;
    }

    public SubscriptionInfo(String productId, String price, long priceMicros, String priceCurrency, String title, String description, String period, String freeTrialPeriod) {
        this.productId = productId;
        this.price = price;
        this.priceMicros = priceMicros;
        this.priceCurrency = priceCurrency;
        this.title = title;
        this.description = description;
        this.period = period;
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Removes a zero fraction in either decimal style, for example "199,00" or "199.00" becomes
     * "199"; replace removes every occurrence in the string, not only the last.
     */
    public String getPriceFormatted() {
        return price.replace(",00", "").replace(".00", "");
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPeriod() {
        return period;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    /**
     * freeTrialPeriod is an ISO-8601 period string and getDays returns only its day component.
     * "P3D" gives 3 and "P1W" gives 7, since weeks are stored as days, but "P1M" gives 0 because
     * months are not converted.
     */
    public int getFreeTrialPeriodParsed() {
        return Period.parse(freeTrialPeriod).getDays();
    }
}
