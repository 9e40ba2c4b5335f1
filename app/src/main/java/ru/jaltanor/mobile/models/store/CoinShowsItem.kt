/*
 * Open base for coin and booster items, extending StoreProduct unchanged.
 */
package ru.jaltanor.mobile.models.store

import ru.jaltanor.mobile.models.store.v2.StoreProduct

open class CoinShowsItem : StoreProduct()
