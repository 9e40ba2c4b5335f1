/*
 * Shows coin packs as store rows. onCreateViewHolder inflates a row and gives each CoinViewHolder
 * the click listener and the needSber flag. onBindViewHolder passes the item at that position to
 * bind. bind fills the title, icon, price button, bonus line, struck-through old price and badge
 * from one CoinItem.
 */
package ru.jaltanor.mobile.ui.adapters.store

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.ItemTabFmCoinsBinding
import ru.jaltanor.mobile.models.store.CoinItem
import ru.jaltanor.mobile.models.store.StoreBadge
import ru.jaltanor.mobile.ui.adapters.ClickListener

class CoinsAdapter(private val needSber: Boolean,
                   private val clickListener: ClickListener<CoinItem>)
    : BaseStoreAdapter<CoinsAdapter.CoinViewHolder, CoinItem>() {

    override val type = Type.StoreCoins

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CoinViewHolder(
            ItemTabFmCoinsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            clickListener, needSber
    )

    override fun onBindViewHolder(holder: CoinViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    class CoinViewHolder(private val binding: ItemTabFmCoinsBinding,
                         private val clickListener: ClickListener<CoinItem>,
                         private val needSber: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CoinItem, pos: Int) {
            val context = itemView.context

            // needSber is fixed for the whole adapter, so the Spasibo icon is either on every row
            // or on none of them.
            binding.ivSpasibo.visibility = if (needSber) View.VISIBLE else View.GONE

            binding.title.text = context.resources.getQuantityString(
                    R.plurals.store_coins_item_text, item.itemAmount, item.itemAmount
            )

            binding.icon.setImageResource(getImageRes(item.itemAmount))

            // The click listener is attached only when a price is present, and a click hands the
            // whole CoinItem to the listener.
            item.price?.let {
                binding.button.text = it
                binding.button.setOnClickListener { clickListener.onItemClicked(item) }
            }

            item.itemAmountSale?.let {
                binding.countSale.visible()
                // The bonus shown is itemAmountSale minus itemAmount, so 120 and 100 show 20,
                // worded through the same plurals resource as the title.
                val displayAmount = it - item.itemAmount
                binding.countSale.text = context.getString(
                        R.string.store_coins_item_bonus,
                        context.resources.getQuantityString(
                                R.plurals.store_coins_item_text, displayAmount, displayAmount
                        )
                )
            } ?: binding.countSale.gone()

            // The old price is shown struck through only when both sale price and sale product exist
            item.priceSale?.let {
                // If productIdSale is null, this inner let returns null, so the elvis below also
                // hides priceSale even though priceSale has a value.
                item.productIdSale?.let { _ ->
                    binding.priceSale.visible()
                    // The regular price moves into the struck-through view, and the button text
                    // switches to priceSale, replacing the text set above.
                    binding.priceSale.text = item.price
                    binding.priceSale.paintFlags = binding.priceSale.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.button.text = it
                }
            } ?: binding.priceSale.gone()

            // getBadge reduces the item's badges to one StoreBadge, and the Empty result hides the
            // badge view.
            StoreBadge.getBadge(item.badges).apply {
                if (this != StoreBadge.Empty) {
                    binding.badge.visible()
                    binding.badge.setText(textRes)
                } else binding.badge.gone()
            }
        }

        /**
         * The bounds are inclusive: 15 coins gets the first icon, 16 to 50 the second, and 51 or
         * more the third.
         */
        private fun getImageRes(itemAmount: Int): Int = when {
            itemAmount <= 15 -> R.drawable.ic_store_coins_1
            itemAmount <= 50 -> R.drawable.ic_store_coins_2
            else -> R.drawable.ic_store_coins_3
        }
    }
}
