/*
 * Binds store pack cards. Each row's texts, images, background and button are applied through
 * PackUiManager, which the adapter passes unchanged to each holder together with the click
 * listener. Tapping the button reports the bound StorePackItem to that listener.
 */
package ru.jaltanor.mobile.ui.adapters.store.scroll.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile.databinding.ItemStorePackBinding
import ru.jaltanor.mobile.models.store.StorePackItem
import ru.jaltanor.mobile.ui.adapters.ClickListener
import ru.jaltanor.mobile.ui.adapters.store.BaseStoreAdapter

class StorePackAdapter(private val packUiManager: PackUiManager,
                       private val clickListener: ClickListener<StorePackItem>)
    : BaseStoreAdapter<StorePackAdapter.StorePackViewHolder, StorePackItem>() {
    override val type: Type
    get() = Type.StorePack

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorePackViewHolder {
        val binding = ItemStorePackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StorePackViewHolder(binding, packUiManager, clickListener)
    }

    override fun onBindViewHolder(holder: StorePackViewHolder, position: Int) {
        // !! throws NullPointerException if the entry at this position is null.
        holder.bind(items[position]!!)
    }

    class StorePackViewHolder(private val binding: ItemStorePackBinding,
                              private val packUiManager: PackUiManager,
                              private val clickListener: ClickListener<StorePackItem>)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StorePackItem) {
            // The listener is reassigned on every bind because it captures the item. Setting it
            // once would keep reporting the first item a recycled holder showed.
            binding.button.setOnClickListener { clickListener.onItemClicked(item) }

            // Each call writes into a view of this holder, so every bind overwrites what the
            // recycled view showed for its previous item.
            packUiManager.setText(binding.text1, item.text1)
            packUiManager.setText(binding.text2, item.text2)
            packUiManager.setText(binding.text3, item.text3)
            packUiManager.loadImage(binding.image, item.image)
            packUiManager.setBackgroundColor(binding.root, item.background, 16)
            packUiManager.setButton(item.button, binding.button, isClickable = false)
            packUiManager.loadImage(binding.ivRightText3, item.icon, false)
        }
    }
}
