/*
 * Renders a TemplateRetargetingCard as a RecyclerView row through the same ItemFingerprint
 * contract as the pack card, using the retargeting layout. It binds fewer views: two header texts,
 * a background image, a bottom image and one product strip. The view holder sends close taps and
 * body taps to the constructor callbacks with the card and its current adapter position. Product
 * taps also reach the body-tap callback.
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
import ru.jaltanor.mobile._new.data.domain.pack.TemplateRetargetingCard
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import timber.log.Timber

class PackRetargetingCardFingerprint(
    private val packUiManager: PackUiManager,
    private val closeClick: (card: TemplateRetargetingCard, position: Int) -> Unit,
    private val tapCard: (card: TemplateRetargetingCard, position: Int) -> Unit
) : ItemFingerprint<TemplateRetargetingCard> {

    /**
     * This holder shares its name with the one in PackCardFingerprint but is a separate inner
     * class. Its listeners are attached once at creation and read item and bindingAdapterPosition
     * at tap time.
     */
    inner class PackManCardViewHolder(view: View) : BaseViewHolder<TemplateRetargetingCard>(view) {
        private val clRoot: ViewGroup = itemView.findViewById(R.id.clRoot)
        private val ivBgImage: ImageView = itemView.findViewById(R.id.ivBgImage)
        private val ivBottomImage: ImageView = itemView.findViewById(R.id.ivBottomImage)
        private val ibClose: ImageButton = itemView.findViewById(R.id.ibClose)
        private val tvText1: TextView = itemView.findViewById(R.id.tvText1)
        private val tvText2: TextView = itemView.findViewById(R.id.tvText2)
        private val llProducts: LinearLayout = itemView.findViewById(R.id.llProducts)

        init {
            ibClose.setOnClickListener { closeClick.invoke(item, bindingAdapterPosition) }
            clRoot.setOnClickListener { tapCard.invoke(item, bindingAdapterPosition) }
        }

        override fun onBind(item: TemplateRetargetingCard) {
            super.onBind(item)
            Timber.d("onBind $bindingAdapterPosition")

            packUiManager.styleCloseButton(ibClose, item.close_cross)

            packUiManager.setText(tvText1, item.header.text_upper, true)
            packUiManager.setText(tvText2, item.header.text, true)

            packUiManager.loadImage(ivBgImage, BgImageOrientation.Background, item.bg_images)
            packUiManager.loadImage(ivBottomImage, BgImageOrientation.Bottom, item.bg_images, false)

            // Unlike the pack card, products are shown for every retargeting card regardless of
            // id. The call always passes the same explicit count and sizes as the one-product pack
            // card, and both product tap arguments are ignored.
            packUiManager.showProductsCard(llProducts, item.products, 1, 74f, 74f, {
                        _, _ ->  tapCard.invoke(item, bindingAdapterPosition)
            })
        }
    }

    override val layoutId: Int
        get() = R.layout.list_item_meetings_pack_retargeting

    override val diffUtil: DiffUtil.ItemCallback<TemplateRetargetingCard> =
        object : DiffUtil.ItemCallback<TemplateRetargetingCard>() {
            // Always false, so each update treats every retargeting card as a new item and rebinds
            // it, and areContentsTheSame is never reached.
            override fun areItemsTheSame(
                oldItem: TemplateRetargetingCard,
                newItem: TemplateRetargetingCard
            ) = false

            override fun areContentsTheSame(
                oldItem: TemplateRetargetingCard,
                newItem: TemplateRetargetingCard
            ) = false
        }

    override fun isRelativeItem(item: Item): Boolean = item is TemplateRetargetingCard

    /**
     * Inflates without attaching; the RecyclerView adds the row to the parent itself.
     */
    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<TemplateRetargetingCard> = PackManCardViewHolder(
        layoutInflater.inflate(layoutId, parent, false)
    )
}
