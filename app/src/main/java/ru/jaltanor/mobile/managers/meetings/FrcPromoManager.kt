/*
 * Reads promo definitions as JSON from Firebase Remote Config, keeps only those that pass version,
 * country and active-feature checks, and turns the survivors into UI: cards mixed into the
 * meetings list, incoming-like items, popups, a toolbar button, a row of icons and a
 * dialogs-screen button. Every public entry point calls getActualPromos again, so each call
 * re-reads and re-parses the current config string. Popups go through showPopup, which posts to
 * the target view after a delay. The chat and meetings popup fields let each new popup dismiss the
 * one before it. Per-promo state lives in FrcPromosPrefs: stopped popups and the launch number of
 * the last show. The last mixed card type lives in SharedPrefs.
 */
package ru.jaltanor.mobile.managers.meetings

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.postDelayed
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode.Bottom
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode.Top
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.core.extensions.hideOrCall
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.setColorHex
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setTint
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.utils.config.ConfigField
import ru.jaltanor.mobile._new.core.utils.config.ConfigTypes
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile._new.data.local.prefs.FrcPromosPrefs
import ru.jaltanor.mobile.databinding.ListItemLikePromoBinding
import ru.jaltanor.mobile.databinding.ViewFrcPromoButtonWithIconBgBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.models.promos.PopupShowOptions
import ru.jaltanor.mobile.models.promos.PopupShowOptions.ShowOptionsData.DataCards
import ru.jaltanor.mobile.models.promos.PopupShowOptions.ShowOptionsData.DataDate
import ru.jaltanor.mobile.models.promos.PopupShowOptions.ShowOptionsData.DataLaunch
import ru.jaltanor.mobile.models.promos.PromoCard
import ru.jaltanor.mobile.models.promos.PromoConfig
import ru.jaltanor.mobile.models.promos.PromoData
import ru.jaltanor.mobile.models.promos.PromoIncomingLikes
import ru.jaltanor.mobile.models.promos.PromoPopup
import ru.jaltanor.mobile.utils.Deeplinks
import ru.jaltanor.mobile.utils.PromoDialogsPrefs
import ru.jaltanor.mobile.utils.RetentionUtil
import ru.jaltanor.mobile.utils.SharedPrefs
import timber.log.Timber

/**
 * One injected instance holds both popup references, so a popup opened by one call can be
 * dismissed by the next call of the same kind, even from another screen.
 */
@Singleton
class FrcPromoManager @Inject constructor(
    val remoteConfig: RemoteConfig,
    val configManager: ConfigManager,
) {

    object TemplateId {
        const val ADVENT_CALENDAR_PROMO = "advent_calendar_2025"
        const val NIGHT_CHAT_PROMO = "night_chat_promo"
    }

    /**
     * Latest window passed back through onShow by showChatPopup; the next chat popup dismisses it
     * before appearing.
     */
    private var chatPopup: PopupWindow? = null
    /**
     * Latest meetings popup from meetingCardSwiped or meetingsOpened; both dismiss it before
     * showing a new one, so the two sources share one slot.
     */
    private var meetingsPopup: PopupWindow? = null

    /**
     * Dev builds read a different config field from release builds; getActualPromos rejects the
     * field unless its type is Json.
     */
    private var configField = if (BuildConfig.DEV_BUILD) {
        ConfigField.PromosConfigV3Dev
    } else {
        ConfigField.PromosConfigV3
    }


    /**
     * Promo order follows the JSON array, which decides the lastOrNull picks below. A null parse
     * result or a missing promos list gives an empty list. Malformed JSON makes Gson throw, and
     * that exception is not caught here.
     */
    fun getActualPromos(): List<PromoConfig> {
        val promoData = if (configField.type == ConfigTypes.Json) {
            val config = Firebase.remoteConfig.getString(configField.firebaseFieldName)
            Gson().fromJson(config, PromoData::class.java)
        } else {
            // A field whose type is not Json is treated as a configuration error and throws
            // instead of being parsed.
            throw ClassCastException(
                "Wrong remote config field type. Expected ${configField.type} but was fetch as ${ConfigTypes.Json}"
            )
        }
        return promoData?.promos?.filter {
            checkCapability(it)
        } ?: emptyList()
    }

    fun hasActualMeetingsToolbarButton() = getActualMeetingsToolbarButton() != null

    /**
     * Pairs each promo with its meetings popup and keeps the pair only if the retention day has
     * been reached and the popup is not marked stopped for that promo id.
     */
    private fun getActualMeetingsPopups() = getActualPromos().mapNotNull { promo ->
        promo.meetings?.popup?.let { promo to it }
    }.filter {
            checkRetentionCapability(it.second.showOptions) &&
            !FrcPromosPrefs.instance.isPopupStopped(it.first.id)
    }

    private fun getActualMeetingsIcons() = getActualPromos().mapNotNull { promo ->
        promo.meetings?.rightIcon?.let { promo to it }
    }

    /**
     * When several promos define a toolbar button, the one latest in config order wins.
     */
    private fun getActualMeetingsToolbarButton() = getActualPromos().mapNotNull { promo ->
        promo.meetings?.toolbarButton?.let { promo to it }
    }.lastOrNull()

    /**
     * As with the toolbar button, the last promo in config order that has a dialogs button is
     * used.
     */
    private fun getActualDialogsButton() = getActualPromos().mapNotNull { promo ->
        promo.dialogs?.button?.let { promo to it }
    }.lastOrNull()

    /**
     * All three checks must pass, and && stops at the first failure.
     */
    private fun checkCapability(promo: PromoConfig): Boolean {
        return checkVersionCapability(promo) &&  // check version capability
            checkCountryCapability(promo) && // check country capability
            checkFeatureCapability(promo) // check user feature capability
    }

    /**
     * A promo listing no features, as null or an empty list, passes. Otherwise it needs at least
     * one id shared with the user's active features. With no user config the user list is empty,
     * so such a promo fails. Example: promo [a, b], user [b] passes; user [c] fails.
     */
    private fun checkFeatureCapability(promo: PromoConfig): Boolean {
        promo.showOptions?.activeFeatures?.takeIf { it.isNotEmpty() }?.let { activeFeatures ->
            val userFeatureIds = configManager.getConfig()?.activeFeatures?.map { it.id }
                ?: emptyList()
            return activeFeatures.intersect(userFeatureIds.toSet()).isNotEmpty()
        }
        return true
    }

    /**
     * If the user's country is unknown, every promo passes. The include list takes priority, and
     * the exclude list is read only when include is null. Example: include [1, 2] with country 3
     * fails; no include and exclude [3] fails; neither list passes.
     */
    private fun checkCountryCapability(promo: PromoConfig): Boolean {
        configManager.getConfig()?.userCountryId?.let { countryId ->
            promo.showOptions?.includeCountries?.let {
                return it.contains(countryId)
            }
            promo.showOptions?.excludeCountries?.let {
                return !it.contains(countryId)
            }
        }
        return true
    }

    /**
     * The version in showOptions overrides the promo-level one, and a missing bound is open. Both
     * bounds are inclusive. Example: from 100 with no upper bound and BASE_VERSION_CODE 120
     * passes; from 130 fails.
     */
    private fun checkVersionCapability(promo: PromoConfig): Boolean {
        val version = promo.showOptions?.version ?: promo.version

        val minVersion = version?.from ?: Int.MIN_VALUE
        val maxVersion = version?.to ?: Int.MAX_VALUE
        val curVersion = BuildConfig.BASE_VERSION_CODE
        return minVersion <= curVersion && curVersion <= maxVersion
    }

    /**
     * A missing retentionFrom counts as 0, so only the retention day reported by RetentionUtil
     * decides.
     */
    private fun checkRetentionCapability(showOptionsData: PopupShowOptions?): Boolean {
        val currentRetention = RetentionUtil.getInstance().getRetentionDay()
        val minRetention = showOptionsData?.retentionFrom ?: 0
        return currentRetention >= minRetention
    }

    /**
     * sortedBy puts null positions first, so promos without likes or a position come first. Those
     * without an incoming block are then skipped, and the rest reach mix in ascending position.
     */
    fun mixIncomingLikes(mix: (PromoConfig, PromoIncomingLikes) -> Unit) {
        getActualPromos().sortedBy { it.likes?.incoming?.position }.forEach { promo ->
            promo.likes?.incoming?.let { promoLike ->
                mix(promo, promoLike)
            }
        }
    }

    /**
     * Each promo yields at most its first matching chat popup. A popup with no show options
     * matches at once, without the retention, stopped or gender checks, and later popups of that
     * promo are never looked at.
     */
    private fun getActualChatPopups(): List<Pair<PromoConfig, PromoPopup>> {
        return getActualPromos().mapNotNull { promo ->
            promo.chat?.popups?.firstOrNull { popup ->
                val showOptions = popup.showOptions
                showOptions == null ||
                    (checkRetentionCapability(showOptions) &&
                        !FrcPromosPrefs.instance.isChatPopupStopped(promo.id) &&
                        showOptions.isMyGender())
            }?.let {
                promo to it
            }
        }
    }

    /**
     * The promo is looked up by id only among promos that currently pass the checks. If it is gone
     * or has no incoming block, the binding is left untouched.
     */
    fun bindLikePromo(binding: ListItemLikePromoBinding, promoId: String) {
        val incoming = getActualPromos().firstOrNull {
            it.id == promoId
        }?.likes?.incoming
            ?: return

        with(binding) {
            ivBackground.hideOrCall(incoming.imageUrl, LikePromoLocalisedImage)
            ivIcon.hideOrCall(incoming.iconUrl, ImageView::glide)
            tvTitle.hideOrCall(incoming.title, LikePromoLabelStyle)
            tvText.hideOrCall(incoming.text, LikePromoCaptionStyle)
            btnAction.hideOrCall(incoming.button, LikePromoButtonStyle)
        }
    }

    /**
     * Rotates card templates of each promo's meetings cards into list positions ahead of
     * currentPos. For each listed position, the user's gender picks the cards, and the next card
     * follows the type mixed last, so card types cycle over successive calls. The last type lives
     * under one prefs key shared by all promos. A second promo therefore starts from the type the
     * first one left.
     */
    fun mixTemplates(
        currentPos: Int,
        size: Int,
        checkNeedMix: (PromoConfig) -> Boolean = {
            true
        },
        mix: (index: Int, template: PromoCard) -> Unit, // index in adapter
    ) {
        getActualPromos().forEach { promoConfig ->
            if (checkNeedMix(promoConfig)) {
                val cards = promoConfig.meetings?.cards
                if (cards != null && cards.showPosition.isNotEmpty()) {
                    val sharedPrefs = SharedPrefs.getInstance()
                    val lastType = sharedPrefs.getInt("meetings_last_template_type")
                    var curType = lastType
                    cards.showPosition.forEach {
                        // Positions in config are 1-based. For "5" the index is 4, used only if
                        // currentPos < 4 and 4 < size, so only rows ahead of the current one and
                        // inside the list are filled.
                        val indexInList = it.toInt() - 1
                        if (cards.cards.isNotEmpty() && currentPos < indexInList && indexInList < size) {
                            val gender = UserInfoManager.getInstance().getGender()
                            val actualCards = cards.cards.filter {
                                // Cards with no gender suit everyone; the others must match the
                                // user's gender.
                                Gender.from(it.gender) == gender || it.gender == null
                            }
                            // the card following the previously shown type, or the first one
                            val nextCard = when {
                                // A stored type of zero or less means nothing has been mixed yet,
                                // so the first card is taken.
                                curType > 0 -> {
                                    // zipWithNext pairs each card with its successor, and the last
                                    // card has none. Example: types [1, 2, 3] with curType 2 give
                                    // 3, and curType 3 falls back to the first card, 1. If no
                                    // cards are left after the gender filter, only this position
                                    // is skipped.
                                    actualCards.zipWithNext().firstOrNull { (c1, _) ->
                                        c1.type == curType
                                    }?.second
                                }
                                else -> null
                            } ?: actualCards.firstOrNull() ?: return@forEach

                            curType = nextCard.type
                            // This writes into the parsed config object, so mix can tell which
                            // promo the card came from.
                            nextCard.templateId = promoConfig.id
                            mix(indexInList, nextCard)
                        }
                    }
                    // Stored once per promo, after all its positions, so the next call resumes the
                    // rotation from here.
                    sharedPrefs.set("meetings_last_template_type", curType)
                }
            }
        }
    }

    /**
     * Nothing happens without a view. Each popup whose card counts contain swipesCounter is posted
     * at once. Example: cards [10, 30] shows on swipe 30. If several match, each dismisses the one
     * before it.
     */
    fun meetingCardSwiped(
        view: View?,
        swipesCounter: Int,
        listener: PromoPopupListener? = null,
    ) {
        if (view != null) {
            getActualMeetingsPopups().forEach { (promo, popupData) ->
                val data = popupData.showOptions?.getData() ?: return@forEach
                if (data is DataCards && data.cards.contains(swipesCounter)) {
                    showPopup(
                        view,
                        popupData,
                        showMode = Bottom(marginTopDp = 80, paramsWidth = ViewGroup.LayoutParams.MATCH_PARENT),
                        beforeShow = {
                            meetingsPopup?.dismiss()
                        },
                        onShow = {
                            meetingsPopup = it
                        },
                        clicks = { click ->
                            listener?.onPromoButtonClicked(promo, click)
                        }
                    )
                }
            }
        }
    }

    /**
     * Handles three things in turn: launch-based popups, the toolbar promo button, and a rebuilt
     * row of promo icons.
     */
    fun meetingsOpened(
        viewAbovePopupShow: View,
        iconsContainer: ViewGroup,
        toolbarImageButton: AppCompatImageButton,
        listener: PromoPopupListener? = null,
    ) {
        getActualMeetingsPopups().forEach { (promo, popupData) ->
            val data = popupData.showOptions?.getData() ?: return@forEach
            if (data is DataLaunch) {
                val appLaunch = PromoDialogsPrefs.getInstance().appLaunch

                // With no from set, popups qualify from the first launch; with no interval set,
                // every launch qualifies.
                val launchFrom = data.from ?: 0
                val launchInterval = data.interval ?: 1

                log("meetingsOpened: appLaunch= $appLaunch / launchFrom= $launchFrom / launchInterval= $launchInterval")
                if (appLaunch >= launchFrom) {
                    val prevAppLaunch = FrcPromosPrefs
                        .instance
                        .getPopupLastShowLaunch(promo.id)

                    // The first show happens when no launch was recorded. After that the popup
                    // shows only on a different launch whose distance from the last show is a
                    // multiple of the interval. Example: interval 3, last shown at launch 4:
                    // launches 7 and 10 show, and reopening meetings during launch 4 does not. An
                    // interval of 0 makes % throw ArithmeticException.
                    if (prevAppLaunch == 0 || (appLaunch != prevAppLaunch && (appLaunch - prevAppLaunch) % launchInterval == 0)) {
                        this@FrcPromoManager.showPopup(
                            viewAbovePopupShow,
                            popupData,
                            delay = TimeUnit.SECONDS.toMillis(1),
                            showMode = Bottom(marginTopDp = 80, paramsWidth = ViewGroup.LayoutParams.MATCH_PARENT),
                            beforeShow = {
                                meetingsPopup?.dismiss()
                            },
                            onShow = {
                                meetingsPopup = it
                            },
                            clicks = { click ->
                                listener?.onPromoButtonClicked(promo, click)
                            }
                        )
                        // Saved when the popup is scheduled rather than shown, so another
                        // meetingsOpened during the same launch fails the appLaunch !=
                        // prevAppLaunch test.
                        FrcPromosPrefs.instance.setPopupLastShowLaunch(promo.id, appLaunch)
                    }
                }
            }
        }
        getActualMeetingsToolbarButton()?.let { (promoConfig, promoButton) ->
            toolbarImageButton.hideOrCall(promoButton) { button ->
                button.deeplink?.let { link ->
                    setOnClickListener {
                        Deeplinks.route(link, context)
                    }
                }
            }
        }

        // Cleared on every call so icons don't pile up. When there are no icons, the container
        // keeps whatever visibility it had.
        iconsContainer.removeAllViews()
        val icons = getActualMeetingsIcons()
        if (icons.isNotEmpty()) {
            iconsContainer.visible()
        }
        icons.forEach { (promoConfig, icon) ->
            val ivIcon = ImageView(iconsContainer.context).apply {
                // Each icon is 44dp square with 8dp padding on every side, and the image is
                // cropped to fill.
                layoutParams = ViewGroup.LayoutParams(44.dpToPx, 44.dpToPx)
                scaleType = ImageView.ScaleType.CENTER_CROP
                val padding = 8.dpToPx
                setPadding(padding, padding, padding, padding)
            }
            iconsContainer.addView(ivIcon)

            ivIcon.glide(icon.iconUrl)
            icon.deeplink?.let { deeplink ->
                ivIcon.setOnClickListener {
                    // The link is rebuilt when tapped, not when bound, so listener values are
                    // fresh. Parameters are re-added one by one. A "[set]" value, in any letter
                    // case, is replaced by the listener's answer, and null or blank values are
                    // dropped. getQueryParameter gives only the first value of a repeated name.
                    // Example: a=1 with b=[SET], and a listener returning blank, leaves only a=1.
                    val uri = Uri.parse(deeplink)
                    val builder = uri.buildUpon().clearQuery()
                    uri.queryParameterNames.forEach { paramName ->
                        var paramValue: String? = uri.getQueryParameter(paramName)
                        // "[set]" marks a value that the listener has to supply
                        if (paramValue?.lowercase() == "[set]") {
                            paramValue = listener?.onIconDeeplinkParamsRequest(paramName) ?: ""
                        }
                        if (paramValue.isNotNullAndBlank()) {
                            builder.appendQueryParameter(paramName, paramValue)
                        }
                    }

                    val link = builder.build().toString()
                    Deeplinks.route(link, iconsContainer.context)
                }
            }
        }
    }

    /**
     * Date-bound popups show only inside their window; DataShow popups always show; other data
     * kinds and popups without show options are ignored. All popups sit 10dp below the top at full
     * width, after a one-second delay.
     */
    fun showChatPopup(
        showOnView: View,
        listener: PromoPopupListener? = null,
    ) {
        getActualChatPopups().forEach { (promoConfig, popupData) ->
            val data = popupData.showOptions?.getData() ?: return@forEach
            if (data is DataDate) {
                val from = data.from?.let {
                    // ISO_DATE_TIME parsing into ZonedDateTime needs an offset or zone in the
                    // string. Without one, or with bad text, parse throws DateTimeParseException.
                    ZonedDateTime.parse(
                        it,
                        DateTimeFormatter.ISO_DATE_TIME
                    )
                }
                val to = data.to?.let {
                    ZonedDateTime.parse(
                        it,
                        DateTimeFormatter.ISO_DATE_TIME
                    )
                }
                val now = ZonedDateTime.now(ZoneOffset.UTC)
                // Both bounds are exclusive and compared with the current UTC instant. A missing
                // bound leaves that side open, so a to already in the past alone gives false.
                val show = when {
                    from != null && to != null -> from.isBefore(now) && to.isAfter(now)
                    from != null -> from.isBefore(now)
                    to != null -> to.isAfter(now)
                    else -> true
                }

                if (show) {
                    showPopup(
                        showOnView,
                        popupData,
                        delay = TimeUnit.SECONDS.toMillis(1),
                        showMode = Top(marginTopDp = 10, paramsWidth = ViewGroup.LayoutParams.MATCH_PARENT),
                        beforeShow = {
                            chatPopup?.dismiss()
                        },
                        onShow = {
                            chatPopup = it
                        },
                        clicks = { click ->
                            listener?.onPromoButtonClicked(promoConfig, click)
                        }
                    )
                }
            } else if (data is PopupShowOptions.ShowOptionsData.DataShow) {
                showPopup(
                    showOnView,
                    popupData,
                    delay = TimeUnit.SECONDS.toMillis(1),
                    showMode = Top(marginTopDp = 10, paramsWidth = ViewGroup.LayoutParams.MATCH_PARENT),
                    beforeShow = {
                        chatPopup?.dismiss()
                    },
                    onShow = {
                        chatPopup = it
                    },
                    clicks = { click ->
                        listener?.onPromoButtonClicked(promoConfig, click)
                    }
                )
            }
        }
    }

    private fun log(message: String) = Timber.tag("PromoDialogsManager").d(message)

    /**
     * The include is shown and styled for the last dialogs button, but it ends up hidden unless
     * that button also has a background image. With no dialogs button at all, it is hidden too.
     */
    fun dialogsOpened(viewPromoInclude: View) {
        var isShowed = false
        getActualDialogsButton()?.let { (promoConfig, promoButton) ->
            val binding = ViewFrcPromoButtonWithIconBgBinding.bind(viewPromoInclude)
            viewPromoInclude.visible()
            binding.root.visible()

            promoButton.button?.apply {
                binding.frcTvText.setFsSpan(localised)
                binding.frcTvText.setColorHex(color)
                binding.frcIvArrow.setTint(color)
                bgColor?.let {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read, and that is not caught here.
                    val color = ColorStateList.valueOf(Color.parseColor(it))
                    binding.frcIvShape.backgroundTintList = color
                }
                deeplink?.let { link ->
                    binding.frcIvShape.setOnClickListener {
                        Deeplinks.route(link, binding.root.context)
                    }
                }
            }
            binding.frcIvIcon.hideOrCall(promoButton.leftIcon, DialogsPromoImage)
            promoButton.background?.let { lang ->
                binding.frcIvShape.glide(lang.localised, isCircle = true)
                isShowed = true
            }
        }
        if (!isShowed) {
            viewPromoInclude.gone()
        }
    }

    /**
     * Nothing is posted for a null view. After the delay, on the view's thread, beforeShow runs
     * first so the previous popup closes before the new one opens. onShow runs only if
     * showPromoPopup returns a window.
     */
    private fun showPopup(
        view: View?,
        popup: PromoPopup,
        delay: Long = 0L,
        showMode: PopupWindowShowMode,
        beforeShow: () -> Unit = {},
        onShow: (PopupWindow) -> Unit = {},
        clicks: (PopupClicks) -> Unit = {},
    ) {
        view?.postDelayed(delay) {
            beforeShow()
            view.showPromoPopup(popup, showMode, clicks)?.let(onShow)
        }
    }

    /**
     * Same as passing no listener, so popup clicks are not reported.
     */
    fun showChatPopup(showOnView: View) = showChatPopup(showOnView, null)

    /**
     * The kind of popup click forwarded to PromoPopupListener.onPromoButtonClicked.
     */
    enum class PopupClicks(val configName: String) {
        BUTTON("button"),
        CLOSE("close")
    }

    /**
     * Both callbacks have defaults, so subclasses override only what they need. The blank default
     * for a deeplink parameter makes meetingsOpened drop that parameter from the link.
     */
    abstract class PromoPopupListener {
        open fun onPromoButtonClicked(promoConfig: PromoConfig, actionClick: PopupClicks) = Unit
        open fun onIconDeeplinkParamsRequest(param: String): String = ""
    }
}
