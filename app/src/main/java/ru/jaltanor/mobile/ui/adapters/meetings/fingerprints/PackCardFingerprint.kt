/*
 * Renders a TemplatePackCard as one row of a RecyclerView built from ItemFingerprint entries.
 * isRelativeItem claims the card type, getViewHolder inflates the pack layout, and the view holder
 * styles the row through the shared PackUiManager on each bind. Taps on the close button and on
 * the card body go to the two constructor callbacks, each with the card and its adapter position.
 * Taps on product views inside the card go to the same body-tap callback.
 */
package ru.jaltanor.mobile.ui.adapters.meetings.fingerprints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.data.domain.pack.BgImageOrientation
import ru.jaltanor.mobile._new.data.domain.pack.TemplatePackCard
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import timber.log.Timber

class PackCardFingerprint(
    private val packUiManager: PackUiManager,
    private val closeClick: (card: TemplatePackCard, position: Int) -> Unit,
    private val tapCard: (card: TemplatePackCard, position: Int) -> Unit
) : ItemFingerprint<TemplatePackCard> {

    /**
     * Views are looked up once per inflated row, and the listeners are set here rather than in
     * onBind, so a recycled holder keeps exactly one listener per view. The item and
     * bindingAdapterPosition values are read when the tap happens, so they follow the latest bind
     * and any moves.
     */
    inner class PackManCardViewHolder(view: View) : BaseViewHolder<TemplatePackCard>(view) {
        private val clRoot: ViewGroup = itemView.findViewById(R.id.clRoot)
        private val ivBgImage: ImageView = itemView.findViewById(R.id.ivBgImage)
        private val ivCenterImage: ImageView = itemView.findViewById(R.id.ivCenterImage)
        private val ivBottomImage: ImageView = itemView.findViewById(R.id.ivBottomImage)
        private val ivTopImage: ImageView = itemView.findViewById(R.id.ivTopImage)
        private val ibClose: ImageButton = itemView.findViewById(R.id.ibClose)
        private val tvText1: TextView = itemView.findViewById(R.id.tvText1)
        private val tvText2: TextView = itemView.findViewById(R.id.tvText2)
        private val tvText3: TextView = itemView.findViewById(R.id.tvText3)
        private val tvText4: TextView = itemView.findViewById(R.id.tvText4)
        private val llProducts: LinearLayout = itemView.findViewById(R.id.llProducts)

        init {
            ibClose.setOnClickListener { closeClick.invoke(item, bindingAdapterPosition) }
            clRoot.setOnClickListener { tapCard.invoke(item, bindingAdapterPosition) }
        }

        override fun onBind(item: TemplatePackCard) {
            super.onBind(item)
            Timber.d("onBind $bindingAdapterPosition")

            packUiManager.styleCloseButton(ibClose, item.close_cross)

            packUiManager.setBackgroundColor(clRoot, item.bg_color)
            packUiManager.setText(tvText1, item.header.text_upper, true)
            packUiManager.setText(tvText2, item.header.text, true)
            packUiManager.setText(tvText3, item.header.text_lower, true)
            packUiManager.setText(tvText4, item.text_block, true)

            // The background image uses the default for the last loadImage parameter, while the
            // top, center and bottom overlays pass false.
            packUiManager.loadImage(ivBgImage, BgImageOrientation.Background, item.bg_images)
            packUiManager.loadImage(ivTopImage, BgImageOrientation.Top, item.bg_images, false)
            packUiManager.loadImage(ivCenterImage, BgImageOrientation.Center, item.bg_images, false)
            packUiManager.loadImage(ivBottomImage, BgImageOrientation.Bottom, item.bg_images, false)

            // Only these two ids fill llProducts. Any other id empties it.
            when (item.id){
                "mcard_no_btn_1p" -> packUiManager.showProductsCard(llProducts, item.products, 1, 74f, 74f, {
                        // Both product arguments are ignored, so a tap on any product acts like a
                        // tap on the whole card.
                        _, _ ->  tapCard.invoke(item, bindingAdapterPosition)
                })
                "mcard_no_btn_4p" -> packUiManager.showProductsCard(llProducts, item.products) {
                        // This call passes no count or sizes, unlike the one-product branch, so
                        // showProductsCard's defaults apply.
                        _, _ ->  tapCard.invoke(item, bindingAdapterPosition)
                }
                else -> llProducts.removeAllViews()
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.list_item_meetings_pack

    override val diffUtil: DiffUtil.ItemCallback<TemplatePackCard> =
        object : DiffUtil.ItemCallback<TemplatePackCard>() {
            // Because this returns false, DiffUtil treats every old and new card as different
            // items, so any list update removes and reinserts all pack cards and rebinds them.
            // areContentsTheSame is therefore never consulted.
            override fun areItemsTheSame(oldItem: TemplatePackCard, newItem: TemplatePackCard) = false
            override fun areContentsTheSame(
                oldItem: TemplatePackCard,
                newItem: TemplatePackCard
            ) = false
        }

    /**
     * Matches any Item that is a TemplatePackCard, subclasses included.
     */
    override fun isRelativeItem(item: Item): Boolean = item is TemplatePackCard

    /**
     * Inflates with attachToRoot false so the parent's layout params apply and the RecyclerView
     * attaches the row itself.
     */
    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<TemplatePackCard> = PackManCardViewHolder(
        layoutInflater.inflate(layoutId, parent, false)
    )
}
