package ru.jaltanor.mobile.ui.adapters.store.productsAB

import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.models.store.StoreProductItem
import ru.jaltanor.mobile.ui.adapters.store.BaseStoreAdapter

/**
 * The store's product list, drawn by one of the A/B variants; the store fills it through the
 * common adapter calls without knowing which variant it holds.
 */
abstract class StoreProductsAdapterAbTest<VH : RecyclerView.ViewHolder> : BaseStoreAdapter<VH, StoreProductItem>() {

    override val type: Type
        get() = Type.StoreProducts
}
