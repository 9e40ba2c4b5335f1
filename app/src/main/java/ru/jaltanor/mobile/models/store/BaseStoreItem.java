/*
 * Adds nothing to StoreProduct. It serves as the common parent of SuperlikeItem and
 * StoreProductItem.
 */
package ru.jaltanor.mobile.models.store;

import ru.jaltanor.mobile.models.store.v2.StoreProduct;

public class BaseStoreItem extends StoreProduct {
}
