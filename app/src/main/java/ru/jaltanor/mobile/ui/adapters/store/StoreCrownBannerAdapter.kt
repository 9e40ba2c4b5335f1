/*
 * Shows a store banner row whose only behaviour is a tap. The adapter hands one shared Runnable to
 * each view holder it creates, and the holder wires that Runnable to both the buy button and the
 * whole row when it is built.
 */
package ru.jaltanor.mobile.ui.adapters.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.databinding.ItemStoreCrownBannerBinding
import ru.jaltanor.mobile.models.store.StoreCrownBannerItem

class StoreCrownBannerAdapter(private val click: Runnable) : BaseStoreAdapter<StoreCrownBannerAdapter.ViewHolder, StoreCrownBannerItem>() {
    override val type: Type
    get() = Type.StoreCrownBanner

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemStoreCrownBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), click)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(binding: ItemStoreCrownBannerBinding, private val clickListener: Runnable) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Both listeners are set once per holder rather than in bind, because the Runnable
            // does not depend on the item.
            binding.btnBuy.setOnClickListener { v: View? -> clickListener.run() }
            itemView.setOnClickListener { v: View? -> clickListener.run() }
        }

        fun bind(item: StoreCrownBannerItem) {

        }
    }
}
