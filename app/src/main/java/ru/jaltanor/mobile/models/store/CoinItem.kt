/*
 * Coin store product with no fields beyond those of CoinShowsItem.
 */
package ru.jaltanor.mobile.models.store

class CoinItem : CoinShowsItem()
