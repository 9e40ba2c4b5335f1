/*
 * Shows a fullscreen retarget offer for a pack and lets the user buy it. viewCreated picks a
 * loader by templateId, and the loader's success callback, initTemplate, stores the pack and
 * template, builds the UI and asks for prices. When the price arrives, priceFetched redraws the
 * buy button with the price and badge. A load error, an unknown template or an already sold pack
 * closes the screen through baseListener. The pack and template fields stay null until a load
 * succeeds while the fragment is attached, and buying and price display are skipped while they are
 * null.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.setVisible
import ru.jaltanor.mobile._new.core.packs.PackPrefs
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.data.domain.pack.BgImageOrientation
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.domain.pack.Template
import ru.jaltanor.mobile._new.data.remote.model.TemplateRetargetFullscreen
import ru.jaltanor.mobile.databinding.FragmentPackTemplateRetargetFullscreenBinding
import timber.log.Timber

class PackTemplateRetargetFullscreenFragment : PackBaseBuyFragment<FragmentPackTemplateRetargetFullscreenBinding>() {

    @Inject
    lateinit var packUiManager: PackUiManager

    /**
     * Set only in initTemplate after a successful load; buyTemplate reads it and does nothing
     * while it is null.
     */
    private var pack: PackInfo? = null
    /**
     * Kept so priceFetched can rebuild the button later; while it is null, the price is dropped.
     */
    private var template: TemplateRetargetFullscreen? = null

    companion object {
        @JvmStatic
        fun newInstance(source: String, templateId: String, userId: String? = null): PackTemplateRetargetFullscreenFragment {
            val fragment = PackTemplateRetargetFullscreenFragment()
            val args = Bundle()
            args.putString("source", source)
            args.putString("templateId", templateId)
            userId?.let { args.putString("userIdSendSuperlike", it) }
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPackTemplateRetargetFullscreenBinding {
        return FragmentPackTemplateRetargetFullscreenBinding.inflate(inflater, container, false)
    }

    override fun viewCreated(view: View) {
        // The template request runs before the retarget work is cancelled; both need a live
        // activity only for the cancel call.
        getTemplate()
        activity?.let { packManager.retargetWorkCancel(it) }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the activity reference is still available for the delayed
        // product display.
        activity?.let { packManager.showProductWithDelay(it) }
        super.onDestroy()
    }

    private fun getTemplate() {
        // The three retarget variants share the same success and error handling and differ only in
        // which packManager loader runs; any other template id closes the screen immediately.
        when (Template.from(templateId)) {
            Template.RetargetFullscreen -> {
                packManager.getTemplateRetargetFullscreen(
                    false,
                    { pack, template -> initTemplate(pack, template) },
                    {
                        Timber.e("RetargetFullscreen template: get error")
                        baseListener?.onClose()
                    }
                )
            }
            Template.RetargetFullscreen2 -> {
                packManager.getTemplateRetargetFullscreen2(
                    false,
                    { pack, template -> initTemplate(pack, template) },
                    {
                        Timber.e("RetargetFullscreen2 template: get error")
                        baseListener?.onClose()
                    }
                )
            }
            Template.RetargetFullscreen3 -> {
                packManager.getTemplateRetargetFullscreen3(
                    false,
                    { pack, template -> initTemplate(pack, template) },
                    {
                        Timber.e("RetargetFullscreen3 template: get error")
                        baseListener?.onClose()
                    }
                )
            }
            else -> {
                Timber.e("RetargetFullscreen template: unknown template")
                baseListener?.onClose()
            }
        }
    }

    private fun initTemplate(pack: PackInfo, template: TemplateRetargetFullscreen) {
        // If the payment for this pack was cancelled and the retarget flag is still set, the flag
        // is cleared. This happens before the sold check, so it runs even when the screen then
        // closes.
        val isPaymentCanceled = PackPrefs.getInstance().isPaymentCanceled(pack.id)
        val isRetargetShow = PackPrefs.getInstance().isShowRetarget(pack.id)
        if (isPaymentCanceled && isRetargetShow) {
            PackPrefs.getInstance().setShowRetarget(pack.id, false)
        }

        // A pack that is already sold closes the screen without drawing anything or storing the
        // pack.
        if (pack.isSold) {
            baseListener?.onClose()
            return
        }

        // The callback can arrive after the fragment is detached; in that case nothing is stored
        // and no views are touched.
        if (isAdded) {
            Timber.d("RetargetFullscreen template: get success")
            this.pack = pack
            this.template = template
            initUI(pack, template)
            fetchPrices(pack)
            // The pack is marked opened only when the template names no follow-up template.
            if (template.open_template_id == null) {
                PackPrefs.getInstance().openPack(pack.id)
            }
        }
    }

    private fun initUI(packInfo: PackInfo, template: TemplateRetargetFullscreen) {
        val metricaText = HashMap<String, Any>()
        metricaText.put("pack", packInfo.id)
        metricaText.put("pack_template", "retarget_fscr")
        Fotostrana.getStatManager().addEvent("mob_packs_pack_show", "MobilePacks", metricaText)
        Fotostrana.getStatManager().metricaEventUniversal("Packs", packInfo.title, "Template: RetargetFullscreen", "Open", source)
        binding.ibClose.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("Packs", packInfo.title, "Template: RetargetFullscreen", "Click: Close", source)
            baseListener?.onClose()
        }
        binding.llButton.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("Packs", packInfo.title, "Template: RetargetFullscreen", "Click: Buy", source)

            val metricaText = HashMap<String, Any>()
            metricaText.put("pack", packInfo.id)
            metricaText.put("pack_template", "retarget_fscr")
            Fotostrana.getStatManager().addEvent("mob_packs_pack_buy_btn_click", "MobilePacks", metricaText)

            buyTemplate()
        }

        // The button is first drawn without a price; initBuyButton redraws it with the badge and
        // price once priceFetched runs.
        packUiManager.styleCloseButton(binding.ibClose, template.close_cross)
        packUiManager.setBackgroundColor(binding.clRoot, template.bg_color)
        packUiManager.setText(binding.tvText1, template.header.text_upper)
        packUiManager.setText(binding.tvText2, template.header.text)
        packUiManager.setText(binding.tvText3, template.header.text_lower)
        packUiManager.setText(binding.tvText4, template.text_block)
        packUiManager.loadImage(binding.ivBgImage, BgImageOrientation.Background, template.bg_images, true)
        packUiManager.loadImage(binding.ivTopImage, BgImageOrientation.Top, template.bg_images, false)
        packUiManager.loadImage(binding.ivCenterImage, BgImageOrientation.Center, template.bg_images, false)
        packUiManager.setButton(template.button, binding.llButton)

        // The email input is set up only when the template defines it, prefilled with the receipts
        // email from the config, which may be null.
        if (template.email_field != null) {
            val receiptsEmail = configManager.config?.receiptsEmail
            packUiManager.setEmailField(binding.tilEmail, binding.tiEtEmail, receiptsEmail, template.email_field)
        }
    }

    /**
     * With the default empty price, the button is drawn with the badge view but no price text.
     */
    private fun initBuyButton(template: TemplateRetargetFullscreen, price: String = "") {
        packUiManager.setButton(template.button, binding.llButton, binding.tvBadge, priceString = price)
    }

    private fun buyTemplate() {
        // A tap before the template has loaded does nothing.
        val mutablePack = pack ?: return
        // The email text is read even when the template has no email field, so whatever the input
        // holds is passed on.
        buy(mutablePack, templateId, binding.tiEtEmail.text.toString())
    }

    override fun showProgress() {
        if (isAdded) {
            binding.spinner.setVisible(true)
        }
    }

    override fun hideProgress() {
        if (isAdded) {
            binding.spinner.setVisible(false)
        }
    }

    override fun priceFetched(priceStr: String) {
        if (isAdded) {
            // If the price arrives before the template has been stored, the price is ignored.
            initBuyButton(template ?: return, priceStr)
        }
    }
}
