package ru.jaltanor.mobile._new.core.packs

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.packs.rules.AlwaysShowRule
import ru.jaltanor.mobile._new.core.packs.rules.DefaultShowRules
import ru.jaltanor.mobile._new.core.packs.rules.IShowRules
import ru.jaltanor.mobile._new.core.packs.rules.MeetingSwipeProductRules
import ru.jaltanor.mobile._new.core.packs.rules.MeetingSwipeSessionRules
import ru.jaltanor.mobile._new.core.packs.rules.RetargetTimerRules
import ru.jaltanor.mobile._new.core.work.PackRetargetWork
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.domain.pack.PackSource
import ru.jaltanor.mobile._new.data.domain.pack.Template
import ru.jaltanor.mobile._new.data.domain.pack.TemplatePackCard
import ru.jaltanor.mobile._new.data.domain.pack.TemplateRetargetingCard
import ru.jaltanor.mobile._new.data.remote.model.Pack
import ru.jaltanor.mobile._new.data.remote.model.TemplateBuySuccess
import ru.jaltanor.mobile._new.data.remote.model.TemplateFullscreenText
import ru.jaltanor.mobile._new.data.remote.model.TemplateMain
import ru.jaltanor.mobile._new.data.remote.model.TemplateRetargetFullscreen
import ru.jaltanor.mobile._new.data.remote.model.TemplateRotateMCard
import ru.jaltanor.mobile._new.data.remote.model.TemplateRotateProduct
import ru.jaltanor.mobile._new.data.remote.model.TemplateStoreBanner
import ru.jaltanor.mobile._new.data.remote.model.TemplateStoreBannerSold
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules
import timber.log.Timber

/**
 * Packs (bundles sold with their own screens): loads them from the server (webapp.getPacks) and
 * keeps them, hands the screens their templates, decides on each trigger whether a pack screen
 * opens (the toxic rules first, then the pack's show rules), opens it through [PackContract] for
 * the screens that registered a [PackActivityResult], and times the retarget and product screens
 * after a cancelled purchase or a closed retarget screen ([PackRetargetWork]).
 */
class PackManager @Inject constructor(
    private val retrofitManager: RetrofitManager,
    private val toxicShowRules: ToxicShowRules
) {

    companion object {
        const val RETARGET_WORK_TAG = "pack_retarget"
        const val PRODUCT_WORK_TAG = "pack_product"
        private const val RETARGET_DELAY_SEC = 60L
        private const val PRODUCT_DELAY_SEC = 60L
        private const val RETRY_SEC = 30L
    }

    /**
     * A screen that wants to know when a pack screen it opened closes.
     */
    interface PackActivityResult {
        fun onPackScreenClose(result: PackContractResult)
    }

    /**
     * What happened that may open a pack screen; [source] goes with the screen to the statistics.
     */
    sealed class TriggerAction(val source: String) {
        class DebugButtonClick(val template: Template) : TriggerAction(PackSource.DebugMenu.name)
        class OpenFromStore : TriggerAction(PackSource.Store.name)
        object ChatClose : TriggerAction(PackSource.ChatClose.name)
        object RetargetTimer : TriggerAction(PackSource.UpSaleTimer.name)
        class CardSwipeProduct(val count: Int) : TriggerAction(PackSource.MeetingSwipe.name)
        class CardTapTemplate(
            val pointId: String,
            val retargetId: String?,
            val userId: String?,
            val photoId: Int?,
        ) : TriggerAction(pointId)
        class CardSwipeTemplate(
            val pointId: String,
            val retargetId: String?,
            val userId: String?,
            val photoId: Int?,
        ) : TriggerAction(pointId)
    }

    private var packs: List<Pack>? = null

    private val launchers = mutableMapOf<ActivityResultCaller, ActivityResultLauncher<PackContractInput>>()

    //region Screens

    /**
     * Call before [owner] is started (e.g. in onCreate): the pack screens it opens then report to
     * [callback] when they close.
     */
    fun registerCallback(owner: ActivityResultCaller, callback: PackActivityResult) {
        launchers.remove(owner)?.unregister()
        launchers[owner] = owner.registerForActivityResult(PackContract()) { callback.onPackScreenClose(it) }
    }

    fun unRegisterCallback(owner: ActivityResultCaller) {
        launchers.remove(owner)?.unregister()
    }

    /**
     * Opens the pack screen that [triggerAction] calls for, or calls [callback] when none opens.
     */
    fun triggerAction(owner: ActivityResultCaller, triggerAction: TriggerAction, callback: () -> Unit) {
        if (!toxicShowRules.vipToxicRules.needShowPack(triggerAction)) {
            callback()
            return
        }
        getPacks(false, { packs ->
            val pack = packs?.firstOrNull()
            val template = pack?.let { templateFor(triggerAction, it) }
            if (pack == null || template == null || !Template.isExist(template, pack)) {
                callback()
            } else {
                open(owner, template, triggerAction.source)
            }
        }, {
            callback()
        })
    }

    private fun templateFor(triggerAction: TriggerAction, pack: Pack): Template? {
        val choice: Pair<Template?, IShowRules> = when (triggerAction) {
            is TriggerAction.DebugButtonClick -> return triggerAction.template
            is TriggerAction.OpenFromStore -> return if (pack.is_sold) Template.BuySuccess else Template.Main
            is TriggerAction.ChatClose -> Template.RetargetFullscreen to DefaultShowRules(1, 3, 3, "chatClose")
            is TriggerAction.RetargetTimer -> Template.RetargetFullscreen to RetargetTimerRules()
            is TriggerAction.CardSwipeProduct -> {
                val sessionRules = MeetingSwipeSessionRules(triggerAction.count)
                if (sessionRules.checkNeedToShow(pack.id)) {
                    sessionRules.getTemplateBySwipes() to AlwaysShowRule()
                } else {
                    Template.RetargetProduct to MeetingSwipeProductRules(triggerAction.count)
                }
            }
            is TriggerAction.CardTapTemplate ->
                Template.from(triggerAction.retargetId, triggerAction.retargetId, triggerAction.userId) to AlwaysShowRule()
            is TriggerAction.CardSwipeTemplate ->
                Template.from(triggerAction.retargetId, triggerAction.retargetId, triggerAction.userId) to AlwaysShowRule()
        }
        val (template, rules) = choice
        return if (!pack.is_sold && template != null && rules.checkNeedToShow(pack.id)) template else null
    }

    private fun open(owner: ActivityResultCaller, template: Template, source: String) {
        Timber.d("open pack template ${template.templateId} from $source")
        val launcher = launchers[owner]
        if (launcher != null) {
            launcher.launch(PackContractInput(template, source))
            return
        }
        val context: Context? = when (owner) {
            is Activity -> owner
            is Fragment -> owner.activity
            else -> null
        }
        context?.startActivity(PackTemplateActivity.createIntent(context, template, source))
    }

    //endregion

    //region Packs and templates

    /**
     * The packs; from memory unless [forceRefresh] or none were loaded yet.
     */
    fun getPacks(forceRefresh: Boolean, onSuccess: (List<Pack>?) -> Unit, onError: () -> Unit = {}) {
        val loaded = packs
        if (!forceRefresh && loaded != null) {
            onSuccess(loaded)
            return
        }
        retrofitManager.packApi.getPacks(FsOapiSession.getInstance().token).enqueueBase(
            onFailure = {
                Timber.e(it, "getPacks")
                onError()
            },
            onResponse = {
                packs = it.packs
                onSuccess(it.packs)
            }
        )
    }

    /**
     * The pack on offer (the first one).
     */
    fun getPackInfo(forceRefresh: Boolean, callback: (PackInfo) -> Unit, onError: () -> Unit = {}) {
        getPacks(forceRefresh, { packs ->
            packs?.firstOrNull()?.let { callback(PackInfo.from(it)) } ?: onError()
        }, onError)
    }

    private fun <T> getTemplate(
        forceRefresh: Boolean,
        select: (Pack) -> T?,
        onSuccess: (PackInfo, T) -> Unit,
        onError: () -> Unit
    ) {
        getPacks(forceRefresh, { packs ->
            val pack = packs?.firstOrNull { select(it) != null }
            val template = pack?.let(select)
            if (pack != null && template != null) onSuccess(PackInfo.from(pack), template) else onError()
        }, onError)
    }

    fun getTemplateMain(forceRefresh: Boolean, onSuccess: (PackInfo, TemplateMain) -> Unit, onError: () -> Unit = {}) =
        getTemplate(forceRefresh, { it.templates.main }, onSuccess, onError)

    fun getTemplateBuySuccess(forceRefresh: Boolean, onSuccess: (PackInfo, TemplateBuySuccess) -> Unit, onError: () -> Unit = {}) =
        getTemplate(forceRefresh, { it.templates.buy_success }, onSuccess, onError)

    fun getTemplateRetargetFullscreen(forceRefresh: Boolean, onSuccess: (PackInfo, TemplateRetargetFullscreen) -> Unit, onError: () -> Unit = {}) =
        getTemplate(forceRefresh, { it.templates.retarget_fscr }, onSuccess, onError)

    fun getTemplateRetargetFullscreen2(forceRefresh: Boolean, onSuccess: (PackInfo, TemplateRetargetFullscreen) -> Unit, onError: () -> Unit = {}) =
        getTemplate(forceRefresh, { it.templates.retarget_fscr_2 }, onSuccess, onError)

    fun getTemplateRetargetFullscreen3(forceRefresh: Boolean, onSuccess: (PackInfo, TemplateRetargetFullscreen) -> Unit, onError: () -> Unit = {}) =
        getTemplate(forceRefresh, { it.templates.retarget_fscr_3 }, onSuccess, onError)

    fun getTemplateRotateProduct(forceRefresh: Boolean, onSuccess: (PackInfo, TemplateRotateProduct) -> Unit, onError: () -> Unit = {}) =
        getTemplate(forceRefresh, { it.templates.rotate_product }, onSuccess, onError)

    fun getTemplateFullscreenText(forceRefresh: Boolean, onSuccess: (PackInfo, TemplateFullscreenText) -> Unit, onError: () -> Unit = {}) =
        getTemplate(forceRefresh, { it.templates.fscr_text }, onSuccess, onError)

    /**
     * The meeting-feed cards of the pack, with the remote template they come from.
     */
    fun getTemplatePackCards(
        forceRefresh: Boolean,
        onSuccess: (PackInfo, List<TemplatePackCard>, TemplateRotateMCard) -> Unit,
        onError: () -> Unit = {}
    ) = getTemplate(forceRefresh, { it.templates.rotate_mcard }, { info, template: TemplateRotateMCard ->
        onSuccess(info, TemplatePackCard.from(template), template)
    }, onError)

    /**
     * The retargeting card for the meeting feed, showing [photoUrl] of the user [userId].
     */
    fun getTemplateRetargetingCard(
        photoUrl: String?,
        userId: String?,
        forceRefresh: Boolean,
        onSuccess: (PackInfo, TemplateRetargetingCard) -> Unit,
        onError: () -> Unit = {}
    ) = getTemplate(forceRefresh, { it.templates.retarget_mcard_user }, { info, template ->
        onSuccess(info, TemplateRetargetingCard.from(template, photoUrl, userId))
    }, onError)

    /**
     * The store banner: [onDefault] while the pack is on sale, [onSold] once it is bought.
     */
    fun getTemplateStore(
        forceRefresh: Boolean,
        onDefault: (PackInfo, TemplateStoreBanner) -> Unit,
        onSold: (PackInfo, TemplateStoreBannerSold) -> Unit,
        onError: () -> Unit
    ) {
        getPacks(forceRefresh, { packs ->
            val pack = packs?.firstOrNull()
            val banner = pack?.templates?.store_banner
            val soldBanner = pack?.templates?.store_banner_sold
            when {
                pack != null && pack.is_sold && soldBanner != null -> onSold(PackInfo.from(pack), soldBanner)
                pack != null && !pack.is_sold && banner != null -> onDefault(PackInfo.from(pack), banner)
                else -> onError()
            }
        }, onError)
    }

    /**
     * Puts the pack's meeting cards into the feed at the positions its template names
     * (show_settings), after [lastPackCardPos] and below the top card, taking the cards in turn;
     * [onAdd] inserts each one.
     */
    fun mixPackCards(
        topPosition: Int,
        listSize: Int,
        lastPackCardPos: Int,
        onAdd: (Int, TemplatePackCard, PackInfo) -> Unit
    ) {
        getTemplatePackCards(false, { info, cards, template ->
            if (info.isSold || cards.isEmpty()) return@getTemplatePackCards
            val prefs = PackPrefs.getInstance()
            var size = listSize
            template.show_settings.orEmpty()
                .filter { it > topPosition && it > lastPackCardPos }
                .sorted()
                .forEach { position ->
                    if (position > size) return@forEach
                    val cardPosition = (prefs.getLastAddedPackTemplatePosition(info.id) + 1) % cards.size
                    prefs.setLastAddedPackTemplatePosition(info.id, cardPosition)
                    onAdd(position, cards[cardPosition], info)
                    size++
                }
        })
    }

    //endregion

    //region Purchases and timers

    /**
     * At the app's start: loads the packs afresh.
     */
    fun appOpened(context: Context) {
        getPacks(true, { Timber.d("packs: ${it?.size}") })
    }

    /**
     * The pack was bought: it counts as sold (until the packs are loaded again) and no retarget or
     * product screen is due any more.
     */
    fun purchaseSuccess(context: Context) {
        packs?.forEach { it.is_sold = true }
        retargetWorkCancel(context)
        PackWorkUtils.cancel(context, PRODUCT_WORK_TAG)
    }

    /**
     * The purchase was cancelled: the pack's retarget screen [retargetId] is due a little later,
     * while its retarget rules allow it.
     */
    fun purchaseCancel(context: Context, packInfo: PackInfo, retargetId: String?) {
        PackPrefs.getInstance().paymentCanceled(packInfo.id)
        if (retargetId != null && !packInfo.isSold && RetargetTimerRules().checkNeedToShow(packInfo.id)) {
            PackWorkUtils.start<PackRetargetWork>(
                context, RETARGET_WORK_TAG, RETARGET_DELAY_SEC, RETRY_SEC,
                mapOf("templateId" to retargetId)
            )
        }
    }

    fun retargetWorkCancel(context: Context) {
        PackWorkUtils.cancel(context, RETARGET_WORK_TAG)
    }

    /**
     * A retarget screen closed: the product screen is due a little later, unless the pack is sold.
     */
    fun showProductWithDelay(context: Context) {
        if (packs?.firstOrNull()?.is_sold == true) return
        PackWorkUtils.start<PackRetargetWork>(
            context, PRODUCT_WORK_TAG, PRODUCT_DELAY_SEC, RETRY_SEC,
            mapOf("templateId" to Template.RetargetProduct.templateId)
        )
    }

    //endregion
}
