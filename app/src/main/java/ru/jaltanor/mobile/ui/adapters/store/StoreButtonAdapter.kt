package ru.jaltanor.mobile.ui.adapters.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.models.store.StoreButtonItem
import ru.jaltanor.mobile.ui.adapters.ClickListener

/**
 * A button row of the store (the purchase history or the promo code); buttonType tells the store
 * which one it is, and a tap hands the row's item to the click listener.
 */
class StoreButtonAdapter(
    val buttonType: ButtonType,
    private val clickListener: ClickListener<StoreButtonItem>
) : BaseStoreAdapter<StoreButtonAdapter.ViewHolder, StoreButtonItem>() {

    enum class ButtonType {
        History,
        PromoCode
    }

    override val type: Type
        get() = Type.StoreButton

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_button, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tvStoreButtonTitle)

        fun bind(item: StoreButtonItem) {
            tvTitle.text = item.title
            itemView.setOnClickListener { clickListener.onItemClicked(item) }
        }
    }
}
