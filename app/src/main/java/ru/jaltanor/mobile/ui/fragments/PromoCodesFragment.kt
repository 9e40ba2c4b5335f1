/*
 * Shows a list of promo codes loaded from the network and lets the user open a hidden code only
 * after watching a rewarded ad. initViews wires the buttons and the adapter, then loadPromoCodes
 * fetches the config, caches it in promocodesResponseCache, styles the screen and submits the
 * items. If any code is still unopened, initAdv registers this fragment as an ad-place listener
 * and preloads an ad. Tapping a hidden code stores it in promoCodeForOpen and calls presentAdv;
 * the REWARDED status then calls openPromoCode, which swaps in the opened item. The listener is
 * removed in onDestroy.
 */
package ru.jaltanor.mobile.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.colorHex
import ru.jaltanor.mobile._new.core.extensions.copyToClipboard
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.setBackgroundTintColor
import ru.jaltanor.mobile._new.core.extensions.setColorHex
import ru.jaltanor.mobile._new.core.extensions.setIconTint
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColor
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.response.promocodes.PromoCodeDecoration
import ru.jaltanor.mobile.api.response.promocodes.PromoCodesConfigResponse
import ru.jaltanor.mobile.databinding.FragmentBlackFridayBinding
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.ui.adapters.promocodes.PromoCodeDefaultFingerprint
import ru.jaltanor.mobile.ui.adapters.promocodes.PromoCodeItem
import ru.jaltanor.mobile.ui.adapters.promocodes.PromoCodeItem.QrType
import ru.jaltanor.mobile.ui.adapters.promocodes.PromoCodeOpenedFingerprint
import ru.jaltanor.mobile.ui.dialogs.HelpDialog
import ru.jaltanor.mobile.ui.dialogs.PromoCodeQrDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.IntentUtils

class PromoCodesFragment : BaseBindingFragment<FragmentBlackFridayBinding>(
    R.layout.fragment_black_friday
), FsAdManager.FsAdPlaceStatusChangeListener {

    @Inject
    lateinit var retrofitManager: RetrofitManager

    @Inject
    lateinit var adManager: FsAdManager

    /**
     * Last config response, or null before the first one arrives. It marks the first load, feeds
     * the help dialog and the decoration of opened items, and gives metricaEvent its session key.
     */
    private var promocodesResponseCache: PromoCodesConfigResponse? = null

    /**
     * Lazy, so arguments are read on first use; "unknown" when the fragment was built without an
     * "open_source" argument.
     */
    private val source: String by lazy {
        arguments?.getString("open_source") ?: "unknown"
    }

    /**
     * Counts consecutive failed loads. With a limit of 2, a failure at count 0 reloads with count
     * 1, the next reloads with count 2, and a third failure gives up. That makes three load
     * attempts in all.
     */
    private var advReloadCount = 0
    private var advReloadLimit = 2
    /**
     * Zero means no ad place is configured, and presentAdv then opens codes straight away.
     */
    private var advPlaceId = 0

    /**
     * The code waiting for a reward. It is set by a tap on a closed item and cleared after
     * REWARDED or after a direct open.
     */
    private var promoCodeForOpen: PromoCodeItem? = null

    override val binding by viewBinding(FragmentBlackFridayBinding::bind)

    /**
     * The first fingerprint handles closed codes. The second handles opened ones with link, copy
     * and QR callbacks, and each callback acts only when its field (url, promoCode, qrInfo) is
     * non-null.
     */
    private val promoCodesAdapter by lazy {
        FingerprintAdapter(
            PromoCodeDefaultFingerprint { item ->
                promoCodeForOpen = item
                presentAdv()
            },
            PromoCodeOpenedFingerprint({ item ->
                context?.let { context -> item.url?.let { url ->
                    metricaEvent { it["PromoCode"] = hashMapOf("Click link" to item.id) }
                    IntentUtils.browseUrl(context, url)
                }}
            }, { item ->
                item.promoCode?.let { promoCode ->
                    context?.copyToClipboard(promoCode, R.string.promocodes_toast_copy)
                    metricaEvent { it["PromoCode"] = hashMapOf("Copied" to item.id) }
                }
            }, { item ->
                item.qrInfo?.let { qrInfo ->
                    showQrDialog(qrInfo)
                    metricaEvent { it["PromoCode"] = hashMapOf("Click QR" to item.id) }
                }
            }))
    }

    companion object {
        /**
         * Stores the source under the key that the lazy source property reads back.
         */
        fun newInstance(source: String?) = PromoCodesFragment().apply {
            arguments = Bundle().apply { putString("open_source", source) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with addPlaceStatusChangeListener in initAdv, so the ad manager stops calling into
        // this fragment.
        adManager.removePlaceStatusChangeListener(this)
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        withBindingSafe {
            mbBack.setOnClickListener {
                activity?.finish()
            }

            mbHelp.setOnClickListener {
                // The help button does nothing until the config has loaded with both the FAQ title
                // and the FAQ text present.
                val title = promocodesResponseCache?.faqTitle?.localised
                val text = promocodesResponseCache?.faqText?.localised
                if (title != null && text != null) {
                    showDialog(HelpDialog.newInstance(title, text))
                }
            }

            rvPromoCodes.adapter = promoCodesAdapter
        }
        loadPromoCodes()
    }

    override fun adPlaceStatusDidChange(place: FsAdPlace?, status: FsAdPlace.PlaceStatus?) {
        // Events for other ad places are ignored.
        if (place?.id == advPlaceId) {
            when (status) {
                FsAdPlace.PlaceStatus.LOADED -> {
                    // If a user tap is waiting, the progress that presentAdv showed is hidden and
                    // the ad is presented now. Otherwise the ad is only preloaded. Either way the
                    // retry count resets.
                    if (promoCodeForOpen != null) {
                        hideProgress()
                        presentAdv()
                    }
                    advReloadCount = 0
                }

                FsAdPlace.PlaceStatus.FAILED -> {
                    if (advReloadCount < advReloadLimit) {
                        advReloadCount++
                        loadAdv()
                    } else {
                        advReloadCount = 0
                        // The error toast appears only when a user is waiting; a background
                        // preload fails silently apart from the stat event.
                        if (promoCodeForOpen != null) {
                            hideProgress()
                            showStyledToastError(R.string.promocodes_toast_adv_error)
                        }
                        statAdvError()
                    }
                }

                FsAdPlace.PlaceStatus.REWARDED -> {
                    // openPromoCode returns at once on null, so a stray REWARDED event with
                    // nothing pending does nothing.
                    openPromoCode(promoCodeForOpen)
                    promoCodeForOpen = null
                }
                else -> Unit
            }
        }
    }

    private fun initAdv(advPlace: Long?) {
        log("Init adv $advPlace")
        when {
            // A null or non-positive place leaves advPlaceId unchanged, so no listener is added
            // and no ad is loaded.
            advPlace != null && advPlace > 0 -> {
                advPlaceId = advPlace.toInt()
                adManager.addPlaceStatusChangeListener(this)
                loadAdv()
            }
            else -> Unit
        }
    }

    private fun loadAdv() {
        log("LoadAdv: try $advReloadCount")
        when {
            advPlaceId > 0 -> {
                adManager.ad.load(
                    activity,
                    PlaceName.BlackFriday.placeName,
                    advPlaceId,
                    "black-friday-provider",
                    "none"
                )
            }
            else -> Unit
        }
    }

    private fun presentAdv() {
        // Without a configured ad place there is no ad to wait for, so the code is opened at once.
        if (advPlaceId <= 0) {
            openPromoCode(promoCodeForOpen)
            promoCodeForOpen = null
            return
        }
        val placeName = PlaceName.BlackFriday.placeName
        // Status is looked up by place name, while events are matched by the numeric ID.
        val status = adManager.ad.getPlaceStatus(placeName)
        // No ad is ready in these states, so loading starts under a progress indicator. The LOADED
        // event then calls presentAdv again while promoCodeForOpen is still set.
        if (status == FsAdPlace.PlaceStatus.FAILED ||
            status == FsAdPlace.PlaceStatus.CLOSED ||
            status == FsAdPlace.PlaceStatus.VIRGIN
        ) {
            showProgress()
            loadAdv()
        } else {
            // Any other status is treated as presentable. The flags ask for an overlay timer and
            // rewarded handling.
            adManager.trackIntent(placeName)
            val params = Bundle().apply {
                putBoolean("show_overlay_timer", true)
                putBoolean("extra_use_as_reward", true)
            }
            // Requires the host activity to be an FsAdActivity; the cast throws otherwise.
            adManager.ad.present(placeName, activity as FsAdActivity, params)
        }
    }

    private fun statAdvError() {
        metricaEvent {
            it["Adv"] = "Load failed"
        }
    }

    private fun loadPromoCodes() {
        showProgress()
        // Both callbacks return early once the fragment is no longer added, so they never touch a
        // detached view.
        retrofitManager.promoCodesApi.getConfig().enqueueBase(
            onFailure = {
                if (!isAdded) return@enqueueBase
                hideProgress()
                showToast(R.string.network_error)
            },
            onResponse = { result ->
                if (!isAdded) return@enqueueBase

                hideProgress()

                val isFirstLoad = promocodesResponseCache == null
                promocodesResponseCache = result

                if (isFirstLoad) {
                    // Logged only on the first load. It comes after the cache assignment because
                    // metricaEvent drops events while the cache is null.
                    metricaEvent {
                        it["Open"] = source
                    }
                }

                setupUi(result.decoration)

                var hasNotOpenedPromoCodes = false
                val promoCodeItems = result.promoCodes?.map { pc ->
                    if (!hasNotOpenedPromoCodes && !pc.opened) {
                        hasNotOpenedPromoCodes = true
                    }
                    PromoCodeItem.from(pc, result.decoration)
                }

                if (hasNotOpenedPromoCodes) {
                    // Ads are set up only while something is left to open.
                    initAdv(result.advPlace)
                }

                withBindingSafe {
                    promoCodesAdapter.submitList(promoCodeItems)
                }
            })
    }

    private fun openPromoCode(item: PromoCodeItem?) {
        if (item == null) {
            return
        }
        showProgress()
        // On failure the error toast is shown and another ad starts loading for the next attempt.
        retrofitManager.promoCodesApi.openPromoCode(item.id, item.launchId).enqueueBase(
            onFailure = {
                if (!isAdded) return@enqueueBase
                hideProgress()
                showToast(R.string.network_error)
                loadAdv()
            },
            onResponse = { result ->
                if (!isAdded) return@enqueueBase
                hideProgress()
                if (result.success) {
                    // The opened item is built from the server data, styled with the cached
                    // decoration.
                    val openedItem = PromoCodeItem.from(result.data, promocodesResponseCache?.decoration)
                    // Matched by ID. If the item is not found, the list is submitted unchanged.
                    val replaceIndex = promoCodesAdapter.currentList.indexOfFirst {
                        it is PromoCodeItem && it.id == item.id
                    }
                    val list = promoCodesAdapter.currentList.toMutableList().apply {
                        if (replaceIndex != -1) {
                            this[replaceIndex] = openedItem
                        }
                    }
                    // The callback runs after the diff is committed. The next ad is preloaded only
                    // if a hidden code remains.
                    promoCodesAdapter.submitList(list) {
                        val firstHidden = list.firstOrNull {
                            it is PromoCodeItem && !it.opened
                        }
                        if (firstHidden != null) {
                            loadAdv()
                        }
                    }
                    metricaEvent { it["PromoCode"] = hashMapOf("Opened" to openedItem.id) }
                }
            })
    }

    private fun setupUi(decoration: PromoCodeDecoration?) {
        // A null decoration keeps the layout's default styling.
        decoration ?: return

        // The system bar colour is applied only when the hex string parses.
        decoration.statusBarColor?.colorHex()?.let { setSystemBarsColor(it) }

        with(binding) {
            rvPromoCodes.setBackgroundTintColor(decoration.bgColor)
            tvTitle.setFsText(decoration.headerText?.localised)
            tvTitle.setColorHex(decoration.headerTextColor)

            Glide.with(ivToolbarBg)
                .load(decoration.headerBg?.localised)
                .into(ivToolbarBg)

            Glide.with(ivToolbarLogo)
                .load(decoration.headerLogo?.localised)
                .into(ivToolbarLogo)

            setupToolbarButton(
                mbBack,
                decoration.ctrlBtnBgColor,
                decoration.ctrlBtnBorderColor,
                decoration.ctrlBtnTextColor
            )

            setupToolbarButton(
                mbHelp,
                decoration.ctrlBtnBgColor,
                decoration.ctrlBtnBorderColor,
                decoration.ctrlBtnTextColor
            )
        }
    }

    private fun showQrDialog(qrInfo: PromoCodeItem.QrInfo) {
        // The QR type decides whether the value is passed as text or as an image URL.
        val qrDialog = when (qrInfo.type) {
            QrType.Text      -> PromoCodeQrDialogFragment.instance(qrText = qrInfo.value)
            QrType.ImageUrl  -> PromoCodeQrDialogFragment.instance(qrImageUrl = qrInfo.value)
        }
        // Allowing state loss lets the dialog show even after the fragment state has been saved.
        DialogUtils.showAllowingStateLoss(childFragmentManager, qrDialog)
    }

    private fun setupToolbarButton(
        button: MaterialButton,
        bgColor: String?,
        strokeColor: String?,
        iconColor: String?
    ) {
        bgColor?.let { button.setBackgroundTintColor(it) }

        // A 2dp border is drawn only when the colour parses; otherwise the width is set to 0 to
        // remove any border.
        val color = strokeColor?.colorHex()

        if (strokeColor != null && color != null) {
            button.strokeWidth = 2.dpToPx
            button.strokeColor = ColorStateList.valueOf(color)
        } else {
            button.strokeWidth = 0
        }

        button.setIconTint(iconColor)
    }

    /**
     * Fills a fresh map through getParams and nests it under a key built from the config's name
     * and ID, all under the "PromoCodes" event. For example, name "Sale" and ID 5 give the key
     * "Sale (5)". Before the config loads, events are dropped.
     */
    fun metricaEvent(
        getParams: ((MutableMap<String, Any>) -> (Unit))
    ) {
        promocodesResponseCache?.let { sessionConfig ->
            val sessionKey = "${sessionConfig.name} (${sessionConfig.id})"
            Fotostrana.getStatManager().metricaEvent(
                "PromoCodes", hashMapOf(sessionKey to hashMapOf<String, Any>().also(getParams)))
        }
    }

    /**
     * Does nothing; the messages are discarded.
     */
    private fun log(message: String) {}

}
