/*
 * Shows the main pack template screen. The pack and template are requested from packManager, and
 * the views are filled through PackUiManager. A slider then auto-advances every five seconds. Once
 * the template arrives, prices are fetched, and priceFetched redraws the buy button with the
 * price. The scroll timer runs on its own thread and posts each step to the main looper. The timer
 * is cancelled when the view is destroyed or when the slide adapter's callback fires.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Timer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.concurrent.fixedRateTimer
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.setVisible
import ru.jaltanor.mobile._new.core.packs.PackPrefs
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.data.domain.pack.BgImageOrientation
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.domain.pack.Template
import ru.jaltanor.mobile._new.data.remote.model.TemplateMain
import ru.jaltanor.mobile.databinding.FragmentPackTemplateMainBinding
import timber.log.Timber

class PackTemplateMainFragment : PackBaseBuyFragment<FragmentPackTemplateMainBinding>() {

  companion object {

    /**
     * The user id is stored under "userIdSendSuperlike" only when it is non-null, so a null id
     * leaves the key absent.
     */
    @JvmStatic
    fun newInstance(source: String, templateId: String, userId: String? = null) =
      PackTemplateMainFragment().apply {
        arguments = Bundle().apply {
          putString("source", source)
          putString("templateId", templateId)
          userId?.let { putString("userIdSendSuperlike", userId) }
        }
      }
  }

  @Inject
  lateinit var packUiManager: PackUiManager

  /**
   * pack and template stay null until getTemplate succeeds, so buyTemplate and priceFetched do
   * nothing before then.
   */
  private var pack: PackInfo? = null
  private var template: TemplateMain? = null

  /**
   * Holds the running auto-scroll timer so stopScrollTimer can cancel it; it is null when no timer
   * runs.
   */
  private var scrollTimer: Timer? = null
  /**
   * Timer ticks run on a background thread, so they post here to touch the ViewPager2 on the main
   * thread.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  private val scrollSliderTime = TimeUnit.SECONDS.toMillis(5)

  override fun inject() {
    Fotostrana.getAppComponent().inject(this)
  }

  override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentPackTemplateMainBinding.inflate(inflater, container, false)

  override fun viewCreated(view: View) {
    // Main template
    getTemplate()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops the ticks so none touch the binding after the view is gone.
    stopScrollTimer()
  }

  private fun stopScrollTimer() {
    // cancel ends the timer thread and purge drops queued tasks; resetting to null makes repeated
    // calls no-ops.
    scrollTimer?.let { timer ->
      timer.cancel()
      timer.purge()
    }
    scrollTimer = null
  }

  private fun getTemplate() {
    // The success path checks isAdded because the response may arrive after detach; the error path
    // closes the screen without that check.
    packManager.getTemplateMain(false,
      { pack: PackInfo, templateMain: TemplateMain ->
        if (isAdded) {
          Timber.d("Main template: get success")
          this.pack = pack
          template = templateMain
          initUI(pack, templateMain)
          fetchPrices(pack)
          PackPrefs.getInstance().openPack(pack.id)
        }
      }, {
        Timber.e("Main template: get error")
        baseListener?.onClose()
      })
  }

  private fun initUI(packInfo: PackInfo, templateMain: TemplateMain) {
    Fotostrana.getStatManager().addEvent("mob_packs_pack_show", "MobilePacks", hashMapOf<String, Any>("pack" to packInfo.id, "pack_template" to "main"))
    Fotostrana.getStatManager().metricaEventUniversal("Packs", packInfo.title, "Template: Main", "Open", source)

    binding.ibClose.setOnClickListener {
      Fotostrana.getStatManager().metricaEventUniversal("Packs", packInfo.title, "Template: Main", "Click: Close", source)
      baseListener?.onClose()
    }

    binding.llButton.setOnClickListener {
      Fotostrana.getStatManager().metricaEventUniversal("Packs", packInfo.title, "Template: Main", "Click: Buy", source)
      Fotostrana.getStatManager().addEvent("mob_packs_pack_buy_btn_click", "MobilePacks", hashMapOf<String, Any>("pack" to packInfo.id, "pack_template" to "main"))
      buyTemplate()
    }

    packUiManager.apply {
      // close button
      styleCloseButton(binding.ibClose, templateMain.close_cross)
      // background
      setBackgroundColor(binding.clRoot, templateMain.bg_color)
      // header text
      setText(binding.tvText1, templateMain.header.text_upper)
      setText(binding.tvText2, templateMain.header.text)
      setText(binding.tvText3, templateMain.header.text_lower)
      // background image
      loadImage(binding.ivBottomImage, BgImageOrientation.Bottom, templateMain.bg_images, false)
      // products (clicks are ignored)
      showProducts(binding.llProducts, templateMain.products) { _, _ -> }
    }
    // slider
    binding.vpSlides.adapter = SlideAdapter(templateMain.slider, packUiManager) { stopScrollTimer() }
    templateMain.header.text?.color?.let { binding.dotsView.setDotColor(it.toInt()) }
    binding.dotsView.attachToViewPager2(binding.vpSlides)
    // slider scroll timer
    fixedRateTimer("scrollSlider", false, scrollSliderTime, scrollSliderTime) {
      mainHandler.post {
        // This wraps around: with 3 slides and currentItem 2, (2 + 1) % 3 = 0 goes back to the
        // first. If no adapter is set, the divisor is 1 and the result is 0.
        val newItem = (binding.vpSlides.currentItem + 1) % (binding.vpSlides.adapter?.itemCount
            ?: 1)
        binding.vpSlides.setCurrentItem(newItem)
      }
    }.let { scrollTimer = it }
    // New Year special
    if (packInfo.product_id.contains("new.year")) {
      binding.snowFall.setVisible(true)
    }
    // Email Field
    packUiManager.setEmailField(binding.tilEmail, binding.tiEtEmail, configManager.config?.receiptsEmail, templateMain.email_field)
    // Buy button
    initBuyButton(templateMain)
  }

  /**
   * If the price comes before the template is stored, it is dropped, because the button needs the
   * template's button data.
   */
  override fun priceFetched(priceStr: String) {
    if (isAdded) {
      template?.let { initBuyButton(it, priceStr) }
    }
  }

  /**
   * The first draw uses an empty price string, and priceFetched redraws the button once the price
   * is known.
   */
  private fun initBuyButton(templateMain: TemplateMain, priceString: String = "") {
    val button = templateMain.button
    packUiManager.setButton(button, binding.llButton, binding.tvBadge, priceString = priceString)
  }

  private fun buyTemplate() {
    // The email is read from the field at tap time, so later edits are included.
    pack?.let { buy(it, Template.Main.templateId, binding.tiEtEmail.text.toString()) }
  }

  /**
   * Guarded by isAdded so a late call after detach does not touch the binding.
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
}
