/*
 * Renders one advent calendar day for a fingerprint-based adapter. The holder loads the icon with
 * Glide, shows the title and paints the row background by isSelected. A tap passes the holder's
 * current item to the constructor's onClick. Rows are matched by id and compared by equality.
 */
package ru.jaltanor.mobile.ui.adapters.advent.calendar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint

/**
 * A day of the advent calendar strip: its icon and title, the selected day highlighted. A tap
 * hands the day to onClick.
 */
class AdventCalendarFingerprint(
    private val onClick: (AdventCalendarDayItem) -> Unit
) : ItemFingerprint<AdventCalendarDayItem> {

    /**
     * An item with the same id keeps its row. If it is no longer equal, it is rebound in place,
     * which is how a change of isSelected repaints a day.
     */
    override val diffUtil = object : DiffUtil.ItemCallback<AdventCalendarDayItem>() {
        override fun areItemsTheSame(oldItem: AdventCalendarDayItem, newItem: AdventCalendarDayItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: AdventCalendarDayItem, newItem: AdventCalendarDayItem): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is AdventCalendarDayItem

    override val layoutId: Int get() = R.layout.list_item_advent_calendar_day

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<AdventCalendarDayItem> =
        AdventCalendarViewHolder(layoutInflater.inflate(layoutId, parent, false))

    /**
     * The class is inner so the click listener can reach the fingerprint's onClick.
     */
    inner class AdventCalendarViewHolder(view: View) : BaseViewHolder<AdventCalendarDayItem>(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)

        init {
            // The listener is set once per holder. Because item is read when the tap happens, the
            // callback gets the day bound at that moment.
            itemView.setOnClickListener { onClick(item) }
        }

        override fun onBind(item: AdventCalendarDayItem) {
            super.onBind(item)
            Glide.with(ivIcon).load(item.icon).into(ivIcon)
            tvTitle.text = item.title
            // Both branches set a colour, so a recycled row that was selected loses its highlight.
            itemView.setBackgroundColor(if (item.isSelected) SELECTED_COLOR else Color.TRANSPARENT)
        }
    }

    private companion object {
        /**
         * The colour is parsed once with the companion, not on every bind.
         */
        val SELECTED_COLOR = Color.parseColor("#FFE0B2")
    }
}
