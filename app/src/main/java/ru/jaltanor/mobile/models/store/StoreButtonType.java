/*
 * The two kinds of store button a StoreButtonItem can carry.
 */
package ru.jaltanor.mobile.models.store;

public enum StoreButtonType {
    HISTORY,
    PROMO_CODE
}
