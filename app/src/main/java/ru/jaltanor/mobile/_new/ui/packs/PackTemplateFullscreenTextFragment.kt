/*
 * Shows a pack offer in the full-screen text template and lets the user buy it. When the view is
 * created, it asks packManager for the pack and its template. On success it stores both, fills the
 * views, requests prices, and marks the pack opened if the template has no open_template_id. On
 * failure it closes the screen through baseListener. The price arrives later through priceFetched,
 * which redraws the buy button. A tap on that button logs analytics and calls buy with the stored
 * pack and the typed email.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.setVisible
import ru.jaltanor.mobile._new.core.packs.PackPrefs
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.data.domain.pack.BgImageOrientation
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.domain.pack.Template
import ru.jaltanor.mobile._new.data.remote.model.TemplateFullscreenText
import ru.jaltanor.mobile.databinding.FragmentPackTemplateFullscreenTextBinding
import timber.log.Timber
import javax.inject.Inject

class PackTemplateFullscreenTextFragment: PackBaseBuyFragment<FragmentPackTemplateFullscreenTextBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(source: String,
                        templateId: String,
                        retargetId: String? = null,
                        userId: String? = null): PackTemplateFullscreenTextFragment {
            // The optional retargetId and userId are added only when non-null, so a missing value
            // leaves its key out of the arguments. userId is stored under the key
            // "userIdSendSuperlike".
            val fragment = PackTemplateFullscreenTextFragment()
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("templateId", templateId)
            if (retargetId != null) {
                bundle.putString("retargetId", retargetId)
            }
            if (userId != null) {
                bundle.putString("userIdSendSuperlike", userId)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var packUiManager: PackUiManager
    /**
     * Both stay null until the template loads, so buyTemplate and priceFetched do nothing before
     * then.
     */
    private var pack: PackInfo? = null
    private var template: TemplateFullscreenText? = null

    override fun inject() = Fotostrana.getAppComponent().inject(this)

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentPackTemplateFullscreenTextBinding.inflate(inflater, container, false)

    override fun viewCreated(view: View) {
        getTemplate()
    }

    private fun getTemplate() {
        packManager.getTemplateFullscreenText(false,{ packInfo, packTemplate ->
            if (isAdded) {
                Timber.d("FullscreenText template: get success")
                pack = packInfo
                template = packTemplate
                initUI(packInfo, packTemplate)
                fetchPrices(packInfo)
                // Only templates without an open_template_id record the pack as opened in
                // PackPrefs.
                if (packTemplate.open_template_id == null) {
                    PackPrefs.getInstance().openPack(packInfo.id)
                }
            }
        }, {
            Timber.e("FullscreenText template: get error")
            baseListener?.onClose()
        })
    }

    private fun initUI(pack: PackInfo, packTemplate: TemplateFullscreenText) {
        // Analytics
        var map = hashMapOf<String, Any>()
        map["pack"] = pack.id
        map["pack_template"] = packTemplate.id
        Fotostrana.getStatManager().addEvent("mob_packs_pack_show", "MobilePacks", map)
        Fotostrana.getStatManager().metricaEventUniversal("Packs", pack.title, "Template: FullscreenText", "Open", source)


        // Every tap on close or buy sends a metrica event with the pack title and source before it
        // acts.
        binding.ibClose.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("Packs", pack.title, "Template: FullscreenText", "Click: Close", source)
            baseListener?.onClose()
        }
        binding.llButton.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("Packs", pack.title, "Template: FullscreenText", "Click: Buy", source)
            // Analytics
            map = hashMapOf<String, Any>()
            map["pack"] = pack.id
            map["pack_template"] = packTemplate.id
            Fotostrana.getStatManager().addEvent("mob_packs_pack_buy_btn_click", "MobilePacks", map)
            buyTemplate()
        }

        packUiManager.styleCloseButton(binding.ibClose, packTemplate.close_cross)
        packUiManager.setBackgroundColor(binding.clRoot, packTemplate.bg_color)
        packUiManager.setText(binding.tvText1, packTemplate.header.text_upper)
        packUiManager.setText(binding.tvText2, packTemplate.header.text)
        packUiManager.setText(binding.tvText3, packTemplate.header.text_lower)
        packUiManager.setText(binding.tvText4, packTemplate.text_block)
        packUiManager.loadImage(binding.ivBgImage, BgImageOrientation.Background, packTemplate.bg_images)
        // The product selection callback ignores its arguments, so picking a product changes
        // nothing on this screen.
        packUiManager.showProducts(binding.llProducts, packTemplate.products) { _, _ -> }
        packUiManager.setEmailField(binding.tilEmail, binding.tiEtEmail, configManager.config?.receiptsEmail, packTemplate.email_field)

        // The button is drawn first with an empty price string and drawn again by priceFetched
        // once the price is known.
        initBuyButton(packTemplate)
    }

    private fun initBuyButton(template: TemplateFullscreenText, priceString: String = "") {
        packUiManager.setButton(template.button, binding.llButton, binding.tvBadge, priceString = priceString)
    }

    private fun buyTemplate() {
        // The email is read from the field at tap time. The template id comes from
        // Template.TextFullscreen, not from the "templateId" argument.
        pack?.let { buy(it, Template.TextFullscreen.templateId, binding.tiEtEmail.text.toString()) }
    }

    /**
     * The isAdded checks keep the spinner and button updates from touching the binding after the
     * fragment is detached.
     */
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
            template?.let { initBuyButton(it, priceStr) }
        }
    }
}
