package ru.jaltanor.mobile.models.billing;

/**
 * The "payment" object of a purchase reply when the buy goes through YooKassa; only its presence
 * is read (AndroidBuy.isYooKassa).
 */
public class YooKassaPayment {
}
