/*
 * Empty marker type with no fields or behaviour. Only its class distinguishes it.
 */
package ru.jaltanor.mobile.models.store;

public class StoreSberBannerItem {
}
