/*
 * Turns store header items into title rows. onCreateViewHolder inflates the header layout, and
 * onBindViewHolder passes the item at that position in the inherited items list to the holder. The
 * holder then fills in the title and shows or hides the sale line and the time.
 */
package ru.jaltanor.mobile.ui.adapters.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.models.store.StoreHeaderItem

/**
 * A store section's title row; headerType tells the store which section the header belongs to.
 * The sale title and the time left show only while a sale runs.
 */
class StoreHeaderAdapter @JvmOverloads constructor(val headerType: HeaderType = HeaderType.None) :
    BaseStoreAdapter<StoreHeaderAdapter.ViewHolder, StoreHeaderItem>() {

    /**
     * Nothing in this adapter's drawing code reads headerType; the adapter only stores it.
     */
    enum class HeaderType {
        None,
        Balance,
        SuperLikes,
        Coins,
        MeetingShows
    }

    /**
     * Every instance reports StoreHeader, whatever its headerType.
     */
    override val type: Type
        get() = Type.StoreHeader

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_header, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tvStoreHeaderTitle)
        private val tvSaleTitle: TextView = view.findViewById(R.id.tvStoreHeaderSaleTitle)
        private val tvTime: TextView = view.findViewById(R.id.tvStoreHeaderTime)

        fun bind(item: StoreHeaderItem) {
            // A string resource id takes priority over the plain title. If both are null, the
            // title text is null.
            tvTitle.text = item.titleRes?.let { itemView.context.getString(it) } ?: item.title
            tvSaleTitle.text = item.saleTitle
            // Visibility is set again on every bind, because a recycled row may still show the
            // previous item's sale line. Both null and "" hide it.
            tvSaleTitle.visibility = if (item.saleTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvTime.text = item.time
            // The time uses the same rule: for example, a null or "" time hides the view, and
            // "12:30" shows it.
            tvTime.visibility = if (item.time.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
