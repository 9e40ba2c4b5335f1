/*
 * Gives each store and piggy-bank adapter one fixed view type. Each subclass names a single Type,
 * and getItemViewType returns that Type's intValue for every position, so one adapter reports
 * exactly one view type. fromInt maps an integer back to its Type.
 */
package ru.jaltanor.mobile.ui.adapters.store

import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.utils.recycler.BaseAdapter

abstract class BaseStoreAdapter<T : RecyclerView.ViewHolder, Item>: BaseAdapter<T, Item>() {

    abstract val type: Type

    override fun getItemViewType(position: Int): Int = type.intValue

    enum class Type(val intValue: Int) {
        PiggyInfo(1),
        PiggyItems(2),
        PiggyPoints(3),
        StoreButton(4),
        StoreCoins(5),
        StoreEmail(6),
        StoreEmailSber(7),
        StoreHeader(8),
        StoreMeetingShows(9),
        StorePack(10),
        StoreProducts(11),
        StoreScroll(12),
        StoreSber(13),
        StoreSuperLikes(14),
        PiggyCrown(15),
        StoreCrownBanner(16),
        Unknown(Int.MAX_VALUE);

        companion object {

            private val valuesMap = values().associateBy(Type::intValue)

            /**
             * A null value and any integer with no matching entry, for example 99, both return
             * Unknown.
             */
            @JvmStatic
            fun fromInt(value: Int?): Type =
                    if (value != null) valuesMap[value] ?: Unknown
                    else Unknown
        }
    }
}
