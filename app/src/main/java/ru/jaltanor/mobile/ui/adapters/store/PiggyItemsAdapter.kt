/*
 * Shows StorePiggyItem rows in the store list; type tells the store which section this adapter is.
 * The items come from BaseStoreAdapter, and each bind fills one row and sets its click handling.
 */
package ru.jaltanor.mobile.ui.adapters.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem
import ru.jaltanor.mobile.ui.adapters.ClickListener

/**
 * Goods bought with piggy box points: icon, title and price in points. A tap on an enabled item
 * hands it to the click listener; a disabled one is shown dimmed.
 */
class PiggyItemsAdapter(private val clickListener: ClickListener<StorePiggyItem>) :
        BaseStoreAdapter<PiggyItemsAdapter.ViewHolder, StorePiggyItem>() {

    override val type = Type.PiggyItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_piggy_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        private val tvPrice: TextView = view.findViewById(R.id.tvPrice)

        fun bind(item: StorePiggyItem) {
            Glide.with(ivIcon).load(item.icon).into(ivIcon)
            tvTitle.text = item.title
            tvPrice.text = item.finalPrice.toString()
            // Disabled items are shown at half opacity. The value is set on every bind, so a
            // recycled row goes back to full opacity when its new item is enabled.
            itemView.alpha = if (item.isEnabled) 1f else 0.5f
            // The listener is replaced on each bind and captures that item, so a tap checks the
            // enabled flag of the item bound last, and taps on disabled items are ignored.
            itemView.setOnClickListener {
                if (item.isEnabled) clickListener.onItemClicked(item)
            }
        }
    }
}
