/*
 * Turns history-button items into button rows. Each bound row gets its title and a click listener
 * that passes that row's item to the given ClickListener.
 */
package ru.jaltanor.mobile.ui.adapters.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.models.store.StoreHistoryButtonItem
import ru.jaltanor.mobile.ui.adapters.ClickListener

/**
 * The store's purchase-history button; an item without a title shows the default words.
 */
class StoreHistoryButtonAdapter(
    private val clickListener: ClickListener<StoreHistoryButtonItem>
) : BaseStoreAdapter<StoreHistoryButtonAdapter.ViewHolder, StoreHistoryButtonItem>() {

    override val type: Type
        get() = Type.StoreButton

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_button, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The holder is inner so that it can reach the adapter's clickListener.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tvStoreButtonTitle)

        fun bind(item: StoreHistoryButtonItem) {
            // Only a null title falls back to the store_history_button string. An empty title is
            // shown as it is, which leaves the button blank.
            tvTitle.text = item.title ?: itemView.context.getString(R.string.store_history_button)
            // The listener is replaced on each bind, so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener { clickListener.onItemClicked(item) }
        }
    }
}
