/*
 * Shows a screen that confirms a pack purchase, built from a template fetched through packManager.
 * Once the view is created, the template is requested. On success, show events are logged and each
 * view is styled through PackUiManager. On error, only a log line is written, so the layout stays
 * unstyled and has no click handlers. packUiManager is lateinit, so inject must run before initUI
 * or reading it throws.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.data.domain.pack.BgImageOrientation
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.remote.model.TemplateBuySuccess
import ru.jaltanor.mobile.databinding.FragmentPackTemplateBuySuccesBinding

import timber.log.Timber

class PackTemplateBuySuccessFragment : PackBaseFragment<FragmentPackTemplateBuySuccesBinding>() {

    @Inject
    lateinit var packUiManager: PackUiManager

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun viewCreated(view: View) {
        getTemplate()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPackTemplateBuySuccesBinding =
        FragmentPackTemplateBuySuccesBinding.inflate(inflater, container, false)

    private fun getTemplate() {
        // The success callback receives both the pack info and the template. The error callback
        // only logs.
        packManager.getTemplateBuySuccess(
            false,
            { packInfo, templateBuySuccess ->
                Timber.d("BuySuccess template: get success")
                initUI(packInfo, templateBuySuccess)
            },
            {
                Timber.e("BuySuccess template: get error")
            }
        )
    }

    private fun initUI(
        packInfo: PackInfo,
        templateBuySuccess: TemplateBuySuccess
    ) {
        // These are the parameters for the show event: the pack id plus the fixed template key
        // "buy_success". The map's values are typed Any?, so a null id is accepted.
        val buttonNav = hashMapOf<String, Any?>(
            "pack" to packInfo.id,
            "pack_template" to "buy_success"
        )
        Fotostrana.getStatManager().addEvent("mob_packs_pack_show", "MobilePacks", buttonNav)
        Fotostrana.getStatManager().metricaEventUniversal("Packs", packInfo.title, "Template: BuySuccess", "Open", source)

        binding.ibClose.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("Packs", packInfo.title, "Template: BuySuccess", "Click: Close", source)
            baseListener?.onClose()
        }

        // Both the close icon and this button end in the same onClose call, and only the metric
        // label ("Click: Close" vs "Click: Done") tells them apart. The safe call means nothing
        // closes if baseListener is null.
        binding.llButton.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("Packs", packInfo.title, "Template: BuySuccess", "Click: Done", source)
            baseListener?.onClose()
        }

        packUiManager.styleCloseButton(binding.ibClose, templateBuySuccess.close_cross)
        packUiManager.setBackgroundColor(binding.clRoot, templateBuySuccess.bg_color)

        packUiManager.setText(binding.tvText1, templateBuySuccess.header.text_upper)
        packUiManager.setText(binding.tvText2, templateBuySuccess.header.text)

        // Both image calls receive the whole bg_images list and differ only in orientation and
        // target view.
        packUiManager.loadImage(binding.ivTopImage, BgImageOrientation.Top, templateBuySuccess.bg_images, false)
        packUiManager.loadImage(binding.ivBottomImage, BgImageOrientation.Bottom, templateBuySuccess.bg_images, false)

        packUiManager.setButton(templateBuySuccess.button, binding.llButton)

        packUiManager.showPurchasedProducts(binding.llProducts, templateBuySuccess.buy_results)
    }

    companion object {
        @JvmStatic
        fun newInstance(source: String): PackTemplateBuySuccessFragment =
            PackTemplateBuySuccessFragment().also {
                // The source argument is stored under the "source" key of the fragment's arguments
                // bundle.
                it.arguments = Bundle().apply {
                    putString("source", source)
                }
            }
    }
}
