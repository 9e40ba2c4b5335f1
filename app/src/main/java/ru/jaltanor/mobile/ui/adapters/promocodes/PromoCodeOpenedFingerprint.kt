/*
 * Builds cards for PromoCodeItem with opened set, the counterpart of PromoCodeDefaultFingerprint.
 * Five views are wired once in init to three callbacks. onBind shows the code block, the use
 * button and the two QR buttons depending on which of promoCode, url and qrInfo are present, then
 * applies the decoration colours when there is one.
 */
package ru.jaltanor.mobile.ui.adapters.promocodes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setBackgroundTintColor
import ru.jaltanor.mobile._new.core.extensions.setColorHex
import ru.jaltanor.mobile._new.core.extensions.setIconTint
import ru.jaltanor.mobile._new.core.extensions.setTint
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.databinding.ListItemPromocodeOpenedBinding

/**
 * An opened promo code: the code with a copy button, a link button when the item has a url and
 * QR buttons when it has QR info (the small one beside the link, the wide one alone).
 */
class PromoCodeOpenedFingerprint(
    private val onUseClick: (PromoCodeItem) -> Unit,
    private val onCopyClick: (PromoCodeItem) -> Unit,
    private val onQrClick: (PromoCodeItem) -> Unit
) : ItemFingerprint<PromoCodeItem> {

    override val diffUtil = object : DiffUtil.ItemCallback<PromoCodeItem>() {
        override fun areItemsTheSame(oldItem: PromoCodeItem, newItem: PromoCodeItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PromoCodeItem, newItem: PromoCodeItem): Boolean = oldItem == newItem
    }

    /**
     * Only opened items match here; closed ones go to PromoCodeDefaultFingerprint, so every promo
     * code matches exactly one of the two.
     */
    override fun isRelativeItem(item: Item): Boolean = item is PromoCodeItem && item.opened

    override val layoutId: Int get() = R.layout.list_item_promocode_opened

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<PromoCodeItem> =
        PromoCodeOpenedViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class PromoCodeOpenedViewHolder(view: View) : BaseViewHolder<PromoCodeItem>(view) {

        val binding by viewBinding {
            ListItemPromocodeOpenedBinding.bind(it.itemView)
        }

        init {
            binding.btnUse.setOnClickListener { onUseClick(item) }
            // The copy icon and the whole code block both go to onCopyClick, so a tap on either
            // one gives the same result.
            binding.ibCopy.setOnClickListener { onCopyClick(item) }
            binding.llPromoCode.setOnClickListener { onCopyClick(item) }
            // Both QR buttons go to onQrClick; onBind decides which of them is shown.
            binding.btnUseQr.setOnClickListener { onQrClick(item) }
            binding.btnUseQrSmall.setOnClickListener { onQrClick(item) }
        }

        override fun onBind(item: PromoCodeItem) {
            super.onBind(item)
            with(binding) {
                Glide.with(ivLogo).load(item.icon).into(ivLogo)
                tvTitle.text = item.title
                tvSubTitle.text = item.subtitle
                tvSubTitle.isVisible = item.subtitle != null
                tvText.text = item.text
                tvAdditional.text = item.additionalText
                tvAdditional.isVisible = item.additionalText != null
                tvExp.text = item.expDate
                tvExp.isVisible = item.expDate != null
                tvPromoCode.text = item.promoCode
                // Without a code, the code block is hidden.
                llPromoCode.isVisible = item.promoCode != null

                // The buttons follow url and qrInfo. With both present, the use button and the
                // small QR button show. With only url, the use button shows alone. With only
                // qrInfo, the wide QR button shows. With neither, no button shows.
                val hasUrl = item.url != null
                val hasQr = item.qrInfo != null
                btnUse.isVisible = hasUrl
                btnUseQrSmall.isVisible = hasUrl && hasQr
                // !hasUrl keeps the wide QR button hidden whenever the use button is shown, so it
                // never appears next to the small one.
                btnUseQr.isVisible = !hasUrl && hasQr

                item.decoration?.let { decoration ->
                    root.setBackgroundTintColor(decoration.cardBgColor)
                    tvTitle.setColorHex(decoration.cardHeaderTextColor)
                    tvSubTitle.setColorHex(decoration.cardSubheaderTextColor)
                    tvText.setColorHex(decoration.cardDescriptionTextColor)
                    tvAdditional.setColorHex(decoration.cardDescriptionTextColor)
                    tvExp.setColorHex(decoration.cardPeriodTextColor)
                    // The code block and the copy icon take their own promo code colours, separate
                    // from the card text.
                    llPromoCode.setBackgroundTintColor(decoration.cardPromoCodeBgColor)
                    tvPromoCode.setColorHex(decoration.cardPromoCodeTextColor)
                    ibCopy.setTint(decoration.cardPromoCodeIconColor)
                    btnUse.setBackgroundTintColor(decoration.cardPrimBtnBgColor)
                    btnUse.setColorHex(decoration.cardPrimBtnTextColor)
                    // The wide QR button has both text and an icon, so both get the secondary text
                    // colour; on the small one only the icon is tinted.
                    btnUseQr.setBackgroundTintColor(decoration.cardSecBtnBgColor)
                    btnUseQr.setColorHex(decoration.cardSecBtnTextColor)
                    btnUseQr.setIconTint(decoration.cardSecBtnTextColor)
                    btnUseQrSmall.setBackgroundTintColor(decoration.cardSecBtnBgColor)
                    btnUseQrSmall.setIconTint(decoration.cardSecBtnTextColor)
                }
            }
        }
    }
}
