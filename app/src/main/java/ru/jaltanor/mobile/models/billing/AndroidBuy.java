/*
 * Holds one purchase record: bill and payment identifiers, product, purchase type, amount, price,
 * currency, user balance and an optional YooKassa payment. Outside code can change only the
 * redirect URL, through setRedirectUrl; every other field is read through getters. getFake fills
 * an instance directly from FsBuyData, so callers can get a complete record without any other
 * input.
 */
package ru.jaltanor.mobile.models.billing;

import java.util.UUID;

import ru.jaltanor.mobile.billing.core.FsBuyData;

public class AndroidBuy {

    private Integer amount;
    private String type;
    private String bill_id;
    private String product_id;
    private boolean is_first_pay;
    private String redirect_url;
    private Double price;
    private String currency;
    private Float user_balance;
    private YooKassaPayment payment;
    private String payment_id;
    private String payment_link;


    public Float getUserBalance() {
        return user_balance;
    }

    public String getBillId() {
        return bill_id;
    }


    public String getProductId() {
        return product_id;
    }

    public String getType() {
        return type;
    }

    /**
     * Only the exact string "inapp" counts, and isSub likewise needs exactly "subs"; type must be
     * non-null or equals throws a NullPointerException.
     */
    public boolean isInApp() {
        return type.equals("inapp");
    }

    public boolean isSub() {
        return type.equals("subs");
    }

    public boolean isFirstPay() {
        return is_first_pay;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setRedirectUrl(String url) {
        redirect_url = url;
    }

    public String getRedirectUrl() {
        return redirect_url;
    }

    public Double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public YooKassaPayment getPayment() {
        return payment;
    }

    /**
     * A record counts as YooKassa only when the payment object is present; getFake leaves it null,
     * so a record from getFake is never YooKassa.
     */
    public boolean isYooKassa() {
        return payment != null;
    }

    public String getPaymentId() {
        return payment_id;
    }

    public String getPaymentLink() {
        return payment_link;
    }

    /**
     * Each call creates new random UUIDs for the bill and payment IDs, and fixes the balance at 1
     * and the currency at RUB. A subscription in FsBuyData gives type "subs"; anything else gives
     * "inapp".
     */
    static public AndroidBuy getFake(FsBuyData buyData) {
        AndroidBuy androidBuy = new AndroidBuy();

        androidBuy.user_balance = 1f;
        androidBuy.bill_id = UUID.randomUUID().toString();
        androidBuy.product_id = buyData.getProductId();

        androidBuy.payment_id = UUID.randomUUID().toString();
        androidBuy.payment_link = null;

        androidBuy.type = buyData.isSub() ? "subs" : "inapp";
        androidBuy.is_first_pay = false;
        // amount and price both come from the same getAmountRub value, cast to int and to double
        // respectively.
        androidBuy.amount = (int) buyData.getAmountRub();
        androidBuy.redirect_url = null;
        androidBuy.price = (double) buyData.getAmountRub();
        androidBuy.currency = "RUB";
        androidBuy.payment = null;

        return androidBuy;
    }
}
