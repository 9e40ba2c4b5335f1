/*
 * Supplies the adapter with a fixed card for the CardNoUsers item, whose only action is a button
 * that forwards to onFiltersClicked. The holder binds no item data and only wires that button
 * once, when it is created.
 */
package ru.jaltanor.mobile.ui.adapters.meetings.fingerprints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.models.meetings.CardNoUsers

class NoUsersCardFingerprint(
    private val onFiltersClicked: () -> Unit

) : ItemFingerprint<CardNoUsers> {

    override val diffUtil = object : DiffUtil.ItemCallback<CardNoUsers>() {
        // Any two CardNoUsers count as the same item, so DiffUtil never reports a remove plus
        // insert between them; it reports a change only when areContentsTheSame finds them
        // unequal.
        override fun areItemsTheSame(oldItem: CardNoUsers, newItem: CardNoUsers): Boolean = true

        override fun areContentsTheSame(oldItem: CardNoUsers, newItem: CardNoUsers): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is CardNoUsers

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CardNoUsers> {
        return NoUsersCardViewHolder(layoutInflater.inflate(layoutId, parent, false))
    }


    override val layoutId: Int get() = R.layout.list_item_meetings_no_users

    inner class NoUsersCardViewHolder(view: View) : BaseViewHolder<CardNoUsers>(view) {

        var btnFilter: Button? = null

        /**
         * Wiring happens in init because this holder has no onBind override; the listener stays
         * valid for reused holders since it only invokes the fingerprint's callback.
         */
        init {
            btnFilter = itemView.findViewById(R.id.btnFilter)
            btnFilter?.setOnClickListener { onFiltersClicked() }
        }
    }
}
