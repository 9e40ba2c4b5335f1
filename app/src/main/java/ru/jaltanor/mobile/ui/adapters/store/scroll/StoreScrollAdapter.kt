package ru.jaltanor.mobile.ui.adapters.store.scroll

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.adapters.store.BaseStoreAdapter

/**
 * One row of the store list that scrolls sideways through the cards of the given item adapters,
 * in their order. The item adapters keep their own items; this row only hosts them.
 */
class StoreScrollAdapter(
    private val adapters: MutableList<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
) : RecyclerView.Adapter<StoreScrollAdapter.StoreScrollViewHolder>() {

    private val itemsAdapter = ConcatAdapter(adapters)

    override fun getItemViewType(position: Int): Int = BaseStoreAdapter.Type.StoreScroll.intValue

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreScrollViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_store_scroll, parent, false) as RecyclerView
        return StoreScrollViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoreScrollViewHolder, position: Int) {
        if (holder.list.adapter !== itemsAdapter) {
            holder.list.adapter = itemsAdapter
        }
    }

    class StoreScrollViewHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list) {
        init {
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
