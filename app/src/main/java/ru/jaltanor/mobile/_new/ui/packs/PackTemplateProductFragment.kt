/*
 * Shows one product-offer pack screen, picking a template from a rotating list each time it opens
 * and styling its views from that template. After the view is created, getTemplate asks
 * packManager for the pack and its templates, advances a position stored per pack, keeps the
 * chosen pack and template in fields and binds the views through initUI. Close and buy taps log
 * stat events and call baseListener.onClose. Buy also opens StoreActivity with a code mapped from
 * the template's product type.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.packs.PackPrefs
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.data.domain.pack.BgImageOrientation
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile._new.data.remote.model.TemplateProduct
import ru.jaltanor.mobile.databinding.FragmentPackTemplateProductBinding
import ru.jaltanor.mobile.ui.activities.store.StoreActivity

import timber.log.Timber

class PackTemplateProductFragment : PackBaseFragment<FragmentPackTemplateProductBinding>() {

    @Inject
    lateinit var packUiManager: PackUiManager

    override fun inject() {
        Fotostrana.appComponent.inject(this)
    }

    /**
     * Both fields are set only after a template has been chosen successfully, so they stay null if
     * loading fails or no templates come back.
     */
    private var template: TemplateProduct? = null
    private var pack: PackInfo? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPackTemplateProductBinding {
        return FragmentPackTemplateProductBinding.inflate(inflater, container, false)
    }

    override fun viewCreated(view: View) {
        getTemplate()
    }

    private fun getTemplate() {
        // The callback can run after the fragment is detached, so the isAdded check skips all UI
        // and prefs work in that case.
        packManager.getTemplateRotateProduct(false, { pack, rotateTemplate ->
            if (isAdded) {
                // A null template list is treated as empty, and either way the screen closes
                // without showing anything.
                val templates: List<TemplateProduct> = rotateTemplate.templates ?: emptyList()
                if (templates.isEmpty()) {
                    baseListener?.onClose()
                    return@getTemplateRotateProduct
                }
                // Rotate to the next template, wrapping around at the end
                var position = PackPrefs.getInstance().getLastOpenedProductTemplatePosition(pack.id) + 1
                // With a stored position of 2 and three templates, 3 >= 3 wraps to 0. A stored
                // position past the end, for example after the list shrank, also restarts at 0.
                if (position >= templates.size) position = 0

                val template = templates[position]
                Timber.d("ProductBooster template: get success")

                this.pack = pack
                this.template = template
                initUI(pack, template)

                // The position is saved after the UI is bound, so the next opening of this pack
                // moves on to the following template.
                PackPrefs.getInstance().setLastOpenedProductTemplatePosition(pack.id, position)

                // The pack is marked as opened here only for a template that has neither
                // open_template_id nor product_type.
                if (template.open_template_id == null && template.product_type == null) {
                    PackPrefs.getInstance().openPack(pack.id)
                }
            }
        }, {
            Timber.e("ProductBooster template: get error")
            baseListener?.onClose()
        })
    }

    private fun initUI(pack: PackInfo, template: TemplateProduct) {
        val params = hashMapOf<String, Any>(
            "pack" to pack.id,
            "pack_template" to "product"
        )
        Fotostrana.statManager.addEvent("mob_packs_pack_show", "MobilePacks", params)

        Fotostrana.statManager.metricaEventUniversal("Packs", pack.title, "Template: ProductBooster", "Open", source)

        binding.ibClose.setOnClickListener {
            Fotostrana.statManager.metricaEventUniversal("Packs", pack.title, "Template: ProductBooster", "Click: Close", source)
            baseListener?.onClose()
        }

        binding.llClick.setOnClickListener {
            // The buy tap is stored in PackPrefs before the stat event is sent and the store
            // opens.
            PackPrefs.getInstance().productBuyClick(pack.id)
            Fotostrana.statManager.metricaEventUniversal("Packs", pack.title, "Template: ProductBooster", "Click: Buy", source)
            buyClick(template)
        }

        packUiManager.styleCloseButton(binding.ibClose, template.close_cross)
        packUiManager.setBackgroundColor(binding.clRoot, template.bg_color)
        packUiManager.setText(binding.tvText1, template.header.text_upper)
        packUiManager.setText(binding.tvText2, template.header.text)

        packUiManager.setText(binding.tvText4, template.text_block)
        packUiManager.loadImage(binding.ivBgImage, BgImageOrientation.Background, template.bg_images, true)
        packUiManager.setButton(template.button, binding.llButton)
    }

    /**
     * The pack closes before the store starts, and the store opens only while a context is still
     * attached. The codes are Fm 1, SuperLike 2, Booster 3, Coins 4, and 0 for any other value,
     * including null.
     */
    private fun buyClick(template: TemplateProduct) {
        baseListener?.onClose()

        val ctx = context
        if (ctx != null) {
            startActivity(
                StoreActivity.newIntent(ctx,
                    1,
                    when(template.productType) {
                        ProductType.Fm -> 1
                        ProductType.SuperLike -> 2
                        ProductType.Booster -> 3
                        ProductType.Coins -> 4
                        else -> 0
                    },
                    "templates-product")
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(source: String) = PackTemplateProductFragment().apply {
            arguments = Bundle().apply {
                putString("source", source)
            }
        }
    }
}
