package ru.jaltanor.mobile.models.store;

/**
 * Adds nothing to BaseStoreItem; its type alone tells product rows apart.
 */
public class StoreProductItem extends BaseStoreItem {
}
