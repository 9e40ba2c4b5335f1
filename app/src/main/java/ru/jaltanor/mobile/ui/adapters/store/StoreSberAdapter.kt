/*
 * Renders a store banner row whose text comes from a string resource, with the span between
 * guillemets coloured from a colour resource. Any tap on the row is forwarded to a Runnable
 * supplied by the screen, which the adapter passes to each holder it creates. Bind reads nothing
 * from the item and rebuilds the span on each call.
 */
package ru.jaltanor.mobile.ui.adapters.store

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.ItemStoreSberBinding
import ru.jaltanor.mobile.models.store.StoreSberBannerItem

class StoreSberAdapter(private val click: Runnable) : BaseStoreAdapter<StoreSberAdapter.StoreSberViewHolder, StoreSberBannerItem>() {
    override val type: Type
    get() = Type.StoreSber

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreSberViewHolder {
        val binding = ItemStoreSberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreSberViewHolder(binding, click)
    }

    override fun onBindViewHolder(holder: StoreSberViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class StoreSberViewHolder(private val binding: ItemStoreSberBinding, private val clickListener: Runnable)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once in init, since every row shares the same Runnable.
            itemView.setOnClickListener { clickListener.run() }
        }

        fun bind(item: StoreSberBannerItem) {
            val text: CharSequence = binding.tvSberText.context.getString(R.string.store_sber_spasibo_text)
            val spannable: Spannable = SpannableString(text)
            val color = ContextCompat.getColor(binding.tvSberText.context, R.color.text_sber_green)
            // Colour the part of the text between the guillemets, including them
            spannable.setSpan(
                    ForegroundColorSpan(color),
                    text.indexOf("«"),
                    text.indexOf("»") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvSberText.text = spannable
        }
    }
}
