/*
 * Backs the meetings screen: each public update or fetch method runs one repository through
 * BaseViewModel's launch and, on success, publishes a mapped result to its own LiveData, while
 * failures are ignored and leave the last value in place. The toolbar state is derived from two of
 * those streams, the latest meeting users and the latest posted event. The choice between the FRC
 * promo, coins progress, VIP and tasks widgets is made in updateToolbarData, and it depends on the
 * previous toolbar state. Some state is kept in plain private fields and read through getters
 * rather than LiveData: the pending first user id, the garrera config and the VIP-for-coins card.
 * Call updateIncludeId before getUsers so the id goes with the request, and call initToolbar to
 * drop the toolbar state from a previous session.
 */
package ru.jaltanor.mobile.ui.main.meetings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import javax.inject.Inject
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile.api.response.piggyBox.PiggyBoxGetConfigResponseAdsData
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.response.pojo.GiftOffer
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.api.response.tasks.TasksConfigProgress
import ru.jaltanor.mobile.core.base.BaseViewModel
import ru.jaltanor.mobile.core.extensions.getIntOrNull
import ru.jaltanor.mobile.core.extensions.getStringOrNull
import ru.jaltanor.mobile.core.extensions.zip
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.models.domain.LentaUsersDomain
import ru.jaltanor.mobile.models.domain.MeetingUsersDomain
import ru.jaltanor.mobile.models.domain.MyUserInfoDomain
import ru.jaltanor.mobile.models.domain.PostEventDomain
import ru.jaltanor.mobile.models.domain.SuperlikesDomain
import ru.jaltanor.mobile.models.domain.ViewsTimerDomain
import ru.jaltanor.mobile.models.mapper.toDomain
import ru.jaltanor.mobile.models.meetings.CardVipForCoins
import ru.jaltanor.mobile.models.store.piggybox.PiggyBoxPoints
import ru.jaltanor.mobile.models.store.piggybox.PiggyBoxProgress
import ru.jaltanor.mobile.models.store.piggybox.VipForSwipes
import ru.jaltanor.mobile.models.superlike.Superlikes
import ru.jaltanor.mobile.repositories.billing.BillingStoreV2Repository
import ru.jaltanor.mobile.repositories.meeting.GetCurrentUserRepository
import ru.jaltanor.mobile.repositories.meeting.GetGiftOffersRepository
import ru.jaltanor.mobile.repositories.meeting.GetLentaUsersRepository
import ru.jaltanor.mobile.repositories.meeting.GetSuperlikesRepository
import ru.jaltanor.mobile.repositories.meeting.GetUsersRepository
import ru.jaltanor.mobile.repositories.meeting.GetViewsTimerRepository
import ru.jaltanor.mobile.repositories.meeting.PostEventRepository
import ru.jaltanor.mobile.repositories.pointsBox.GetPointsBoxConfigRepository
import ru.jaltanor.mobile.repositories.pointsBox.GiveGarreraRewardRepository

/**
 * All the dependencies are injected. The configManager is read on every toolbar update as well as
 * in updateVipForCoinsIfNeed.
 */
class MeetingViewModel @Inject constructor(
    private val configManager: ConfigManager,
    private val getSuperlikesRepository: GetSuperlikesRepository,
    private val getCurrentUserRepository: GetCurrentUserRepository,
    private val getUsersRepository: GetUsersRepository,
    private val getGiftOffersRepository: GetGiftOffersRepository,
    private val postEventRepository: PostEventRepository,
    private val getLentaUsersRepository: GetLentaUsersRepository,
    private val giveGarreraRewardRepository: GiveGarreraRewardRepository,
    private val getViewsTimerRepository: GetViewsTimerRepository,
    private val getPointsBoxConfigRepository: GetPointsBoxConfigRepository,
    private val billingStoreV2Repository: BillingStoreV2Repository,
    private val frcPromoManager: FrcPromoManager
) : BaseViewModel() {

    /**
     * A mutable holder whose type picks the toolbar widget. Progress and coinsAdditionalData keep
     * their zero or false defaults unless a from factory fills them, so only the TasksProgress and
     * CoinsProgress types carry real numbers.
     */
    class ToolbarData {
        var type: Type = Type.None
        var progress: Progress = Progress()
        var coinsAdditionalData: CoinsAdditionalData = CoinsAdditionalData()

        enum class Type {
            None, Vip, FrcPromo, TasksProgress, CoinsProgress
        }

        /**
         * A current value and its maximum. For example, Progress(3, 10) means 3 out of 10, and the
         * default 0/0 means no progress.
         */
        data class Progress(val progress: Int = 0, val max: Int = 0)

        /**
         * These flags are only meaningful for the CoinsProgress type. All of them are false by
         * default.
         */
        data class CoinsAdditionalData(
            val swipesRewarded: Boolean = false,
            val dailyRewarded: Boolean = false,
            val active: Boolean = false,
            val dailyLimit: Boolean = false
        )

        companion object {
            fun vip() = ToolbarData().apply { type = Type.Vip }
            fun default() = ToolbarData().apply { type = Type.None }

            fun fromFrcPromo(): ToolbarData {
                return ToolbarData().apply { type = Type.FrcPromo }
            }

            /**
             * The tasks config's current and total map to progress and max. For example, current 2
             * and total 5 give Progress(2, 5).
             */
            fun from(config: TasksConfigProgress): ToolbarData {
                return ToolbarData().apply {
                    type = Type.TasksProgress
                    progress = Progress(progress = config.current, max = config.total)
                }
            }

            /**
             * A null rewarded block sets both reward flags to false. The dailyLimit flag is true
             * only when daily_current equals daily_max: 5 of 5 gives true, and 4 of 5 gives false.
             */
            fun from(config: PiggyBoxProgress): ToolbarData {
                return ToolbarData().apply {
                    type = Type.CoinsProgress
                    progress = Progress(progress = config.current, max = config.max)
                    coinsAdditionalData = CoinsAdditionalData(
                        swipesRewarded = config.rewarded?.swipes ?: false,
                        dailyRewarded = config.rewarded?.daily ?: false,
                        active = config.active,
                        dailyLimit = config.daily_current == config.daily_max
                    )
                }
            }
        }
    }

    /**
     * Only this ViewModel writes these backing fields. Observers see them through the read-only
     * getters below.
     */
    private val _superlikes = MutableLiveData<SuperlikesDomain>()
    private val _myUserInfo = MutableLiveData<MyUserInfoDomain>()
    private val _meetingUsers = MutableLiveData<MeetingUsersDomain>()
    private val _giftOffers = MutableLiveData<List<GiftOffer>>()
    private val _postEventData = MutableLiveData<PostEventDomain>()
    private val _lentaUsers = MutableLiveData<LentaUsersDomain>()
    private val _garreraRewardSuccess = MutableLiveData<Boolean>()
    private val _viewsTimer = MutableLiveData<ViewsTimerDomain>()
    /**
     * Only the toolbarData mapping and initToolbar write this field. Its value is the previous
     * state passed to updateToolbarData.
     */
    private val _toolbarData = MutableLiveData<ToolbarData>()

    val superlikes: LiveData<SuperlikesDomain>
        get() = _superlikes
    val myUserInfo: LiveData<MyUserInfoDomain>
        get() = _myUserInfo
    val meetingUsers: LiveData<MeetingUsersDomain>
        get() = _meetingUsers
    val giftOffers: LiveData<List<GiftOffer>>
        get() = _giftOffers
    val postEventData: LiveData<PostEventDomain>
        get() = _postEventData
    val lentaUsers: LiveData<LentaUsersDomain>
        get() = _lentaUsers
    val garreraRewardSuccess: LiveData<Boolean>
        get() = _garreraRewardSuccess
    val viewsTimer: LiveData<ViewsTimerDomain>
        get() = _viewsTimer
    /**
     * Each read of this property builds a new mapped LiveData over a new zip, so observe it once
     * and keep the result. The mapping also writes the result into _toolbarData, which the next
     * update reads as the previous state.
     */
    val toolbarData: LiveData<ToolbarData>
        get() = _meetingUsers.zip(_postEventData).map {
            // Points progress from the latest posted event wins over the one in the users' meta.
            val piggyBoxProgress = it.second?.points?.progress ?: it.first?.meta?.pointsBoxProgress

            updateToolbarData(_toolbarData.value, piggyBoxProgress).also {
                _toolbarData.value = it
            }
        }

    /**
     * This is the pending first user id. It is set by updateIncludeId and sent as firstUserId by
     * getUsers.
     */
    private var _includeId: String? = null
    /**
     * The cheapest points-priced VIP card found by updateVipForCoinsIfNeed. It is null until one
     * has been found.
     */
    private var _vipForCoinsCard: CardVipForCoins? = null
    /**
     * This stays null until the first successful updateCoinsConfig. After that it holds the
     * fetched entry, or an empty one if the entry was missing.
     */
    private var _garreraConfig: PiggyBoxGetConfigResponseAdsData? = null

    // Picks the toolbar widget: FRC promo, coins progress, VIP or tasks progress.
    private fun updateToolbarData(old: ToolbarData?, piggyBoxProgress: PiggyBoxProgress?): ToolbarData {
        // With no points progress the toolbar always falls back to the default widget.
        piggyBoxProgress?.let {
            // The FRC promo button takes priority over every other toolbar widget.
            if (frcPromoManager.hasActualMeetingsToolbarButton()) {
                return ToolbarData.fromFrcPromo()
            }

            // An active box always shows coins progress with its counters, e.g. current 40 and max
            // 100 give Progress(40, 100). Take an inactive box instead, with an old type of None
            // and tasks enabled at 3 of 10: the result is TasksProgress with Progress(3, 10).
            return if (it.active) {
                ToolbarData.from(it)
            } else {
                // Once the coins widget has been shown as active, it stays the coins widget even
                // after the box turns inactive. This holds until initToolbar resets the state.
                if (old?.type == ToolbarData.Type.CoinsProgress) {
                    ToolbarData.from(it)
                } else {
                    // With tasks disabled, or the config not loaded, the VIP widget is shown. With
                    // tasks enabled but no progress in the config, the default widget is shown.
                    if (configManager.config?.isTasksEnabled != true) {
                        ToolbarData.vip()
                    } else {
                        configManager.config?.tasksConfig?.progress?.let {
                            ToolbarData.from(it)
                        } ?: ToolbarData.default()
                    }
                }
            }
        }

        return ToolbarData.default()
    }

    /**
     * This must run before the toolbar is expected to reflect the new session, because
     * updateToolbarData keeps the coins widget only when the stored old type is CoinsProgress.
     */
    fun initToolbar() {
        // Clears the previous state so the coins widget is no longer kept on from an earlier
        // session.
        _toolbarData.value = ToolbarData.default()
    }

    /**
     * Failures are swallowed, so observers keep the last superlikes value.
     */
    fun updateSuperlikes() {
        launch(
            repo = getSuperlikesRepository,
            doOnFailure = {},
            doOnSuccess = {
                _superlikes.value = it.toDomain()
            })
    }

    /**
     * Only the first data element is used, and it becomes null if it is missing or is not a
     * CommonUser. The meta is turned into its string form and parsed again with gson into a
     * MeetingMeta.
     */
    fun updateMyUserInfo() {
        launch(
            repo = getCurrentUserRepository,
            doOnFailure = {},
            doOnSuccess = { object_ ->
                val commonUser = object_.data.getOrNull(0) as? CommonUser
                val meta = gson.fromJson("${object_.meta}", MeetingMeta::class.java)
                _myUserInfo.value = MyUserInfoDomain(commonUser, meta)
            })
    }

    /**
     * The include id is cleared only inside doOnSuccess, so a failed request keeps it for the next
     * call. Entries in data that are not MeetingUser are dropped. The excludeIds argument is
     * copied into the domain object unchanged, and because the result lands in _meetingUsers it
     * feeds toolbarData.
     */
    fun getUsers(excludeIds: String? = null, sessionUserCardsSwipes: Int? = null, totalUserCardsSwipes: Int? = null) {
        launch(
            repo = getUsersRepository,
            params = GetUsersRepository.Params(
                excludeIds = excludeIds,
                firstUserId = _includeId,
                sessionSwipes = sessionUserCardsSwipes,
                totalSwipes = totalUserCardsSwipes
            ),
            doOnFailure = {},
            doOnSuccess = { object_ ->
                _includeId = null
                val meetingUsers: MutableList<MeetingUser> = object_.data.filterIsInstance<MeetingUser>().toMutableList()
                val meta = gson.fromJson("${object_.meta}", MeetingMeta::class.java)
                _meetingUsers.value = MeetingUsersDomain(excludeIds, meetingUsers, meta)
            })
    }

    /**
     * getUsers runs in both branches, after the gift offer request has completed. This means the
     * user cards load even when the gift offers fail, and in both cases the call passes no
     * excludeIds.
     */
    fun getGiftOffersAndGetUsers(limit: Int, sessionUserCardsSwipes: Int? = null, totalUserCardsSwipes: Int? = null) {
        launch(
            repo = getGiftOffersRepository,
            params = GetGiftOffersRepository.Params(limit = limit),
            doOnFailure = { getUsers(null, sessionUserCardsSwipes, totalUserCardsSwipes) },
            doOnSuccess = { object_ ->
                _giftOffers.value = object_.data.filterIsInstance<GiftOffer>()

                getUsers(null, sessionUserCardsSwipes, totalUserCardsSwipes)
            })
    }

    /**
     * The event type is sent as its type value. In the reply, any missing meta key gives a null
     * field. The "points" entry is parsed twice, once into the fifth argument and once into the
     * seventh. Setting _postEventData is the second input to toolbarData, and there its points
     * progress takes priority over the users' meta.
     */
    fun postEvent(id: String?, type: MeetingEventType) {
        launch(
            repo = postEventRepository,
            params = PostEventRepository.Params(id = id, type = type.type),
            doOnFailure = {},
            doOnSuccess = { object_ ->
                val meetingUser = object_.data.getOrNull(0) as? MeetingUser
                val meta = object_.meta
                val photoModerationStatus = meta?.getIntOrNull("photo_moderation_status")
                val superlike = meta?.getStringOrNull("superlike")
                    ?.let { gson.fromJson(it, Superlikes::class.java) }
                val piggyBoxProgress = meta?.getStringOrNull("points")
                    ?.let { gson.fromJson(it, PiggyBoxPoints::class.java) }
                val vipForSwipes = meta?.getStringOrNull("vip_for_swipes")
                    ?.let { gson.fromJson(it, VipForSwipes::class.java) }
                val pointsBoxPoints = meta?.getStringOrNull("points")
                    ?.let { gson.fromJson(it, PiggyBoxPoints::class.java) }

                _postEventData.value =
                    PostEventDomain(type, meetingUser, photoModerationStatus, superlike, piggyBoxProgress, vipForSwipes, pointsBoxPoints)
            })
    }

    /**
     * The count is forwarded as-is in the request params, and failures leave the previous lenta
     * list.
     */
    fun updateLentaUsers(count: Int) {
        launch(
            repo = getLentaUsersRepository,
            params = GetLentaUsersRepository.Params(count),
            doOnFailure = {},
            doOnSuccess = {
                _lentaUsers.value = it.toDomain()
            })
    }

    /**
     * isSuccess is published whether it is true or false. updateCoinsConfig then runs in its
     * forced form in both cases, so the stored garrera config is fetched again after every reward
     * reply.
     */
    fun giveGarreraReward() {
        launch(
            repo = giveGarreraRewardRepository,
            doOnFailure = {},
            doOnSuccess = {
                _garreraRewardSuccess.value = it.isSuccess
                updateCoinsConfig()
            })
    }

    /**
     * The views timer is replaced only on success. Otherwise the previous value stays.
     */
    fun updateViewsTimer() {
        launch(
            repo = getViewsTimerRepository,
            doOnFailure = {},
            doOnSuccess = {
                _viewsTimer.value = it.toDomain()
            })
    }

    fun updateCoinsConfig(forceUpdate: Boolean = true) {
        // Fetches when there is no config yet, when the stored one is empty, or when forced. A
        // missing "garrera" entry is stored as empty, so the next unforced call fetches again.
        if (_garreraConfig?.isEmpty() != false || forceUpdate) {
            // Only the "garrera" entry is requested. Take a stored non-empty config with
            // updateCoinsConfig(false): no request is made. With the default true, a request is
            // always made and its result replaces the stored value.
            launch(
                repo = getPointsBoxConfigRepository,
                params = GetPointsBoxConfigRepository.Params(listOf("garrera")),
                doOnFailure = {},
                doOnSuccess = { _garreraConfig = it.garrera ?: PiggyBoxGetConfigResponseAdsData.empty() }
            )
        }
    }

    /**
     * Never returns null: an empty config stands in until the first successful fetch.
     */
    fun getGarreraConfig() = _garreraConfig ?: PiggyBoxGetConfigResponseAdsData.empty()

    /**
     * The id is sent with the next getUsers request and cleared once that request succeeds.
     */
    fun updateIncludeId(includeId: String?) {
        _includeId = includeId
    }

    /**
     * This returns the id still waiting to be sent. It becomes null after a successful getUsers.
     */
    fun getIncludeId() = _includeId

    fun updateVipForCoinsIfNeed() {
        // With the feature off, no request is made and any earlier card is kept.
        if (configManager.isFeatureActive(KnownFeatures.PointsVipMeetingCard)) {
            // Only the "points" store category is fetched. Only products whose type equals 3 pass
            // the filter, so null entries drop out as well, and the lowest finalPrice wins: prices
            // 100 and 80 pick the 80 card. If no product matches, the stored card becomes null.
            launch(
                repo = billingStoreV2Repository,
                params = BillingStoreV2Repository.Params(category = "points"),
                doOnFailure = {},
                doOnSuccess = {
                    _vipForCoinsCard = it.points?.products
                        ?.filter { product -> product?.type == 3 }
                        ?.minByOrNull { card -> card.finalPrice }
                        ?.let { card -> CardVipForCoins(card.id, card.finalPrice, card.isEnough_money) }
                }
            )
        }
    }

    /**
     * This returns null until updateVipForCoinsIfNeed has found a matching product, or when the
     * last successful fetch found none.
     */
    fun getVipForCoinsCard() = _vipForCoinsCard
}
