/*
 * Handles gestures on the meetings card stack for its Meeting2Fragment, reading and changing the
 * fragment's counters, flags, list and managers. While a card is dragged, the like, dislike or
 * superlike overlay fades in according to the drag ratio. On a swipe, the listener finds the card
 * that just left, posts the user event or template report and updates counters. It then decides
 * which ads, reward blocks and VIP offers to load or show. When a card appears, it logs view
 * statistics, sets whether swiping is allowed and lowers the elevation raised during dragging.
 */
package ru.jaltanor.mobile.ui.main.meetings

import android.view.View

import com.google.gson.JsonObject
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction

import kotlin.math.min

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.data.domain.pack.TemplatePackCard
import ru.jaltanor.mobile._new.data.domain.pack.TemplateRetargetingCard
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.models.meetings.CardAdv
import ru.jaltanor.mobile.models.meetings.CardNoUsers
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.models.meetings.CardVipForCoins
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.vip.vipByCoins.VipForCoinsActivity
import ru.jaltanor.mobile.ui.widgets.MeetingPhotoModeration
import ru.jaltanor.mobile.utils.SharedPrefs

import timber.log.Timber

internal class Meeting2FragmentCardStackListener(
    private val owner: Meeting2Fragment
) : CardStackListener {

    /**
     * Set when the current user-card swipe opened the photo upload dialog, so the like-chat rule
     * is skipped instead of opening chat on top of it. It is reset at the start of each user-card
     * swipe.
     */
    private var photoUploadShowed = false
    /**
     * Ids of users whose view metric was already sent, so each user is counted once for the life
     * of this listener, however often the card reappears.
     */
    private val meetingsListStatIds: MutableList<String?> = ArrayList()

    override fun onCardDragging(direction: Direction, ratio: Float) {
        val view = owner
        view.stopCardAnimation()

        if (view.cardManager.topView == null) return
        val binding = view.binding
        // Raises the stack while a card is dragged. onCardAppeared and hideAppearingLikeAndDislike
        // drop it back to 0.
        if (binding.cardStackView.elevation != Meeting2Fragment.CARD_ELEVATION.toFloat()) {
            binding.cardStackView.elevation = Meeting2Fragment.CARD_ELEVATION.toFloat()
        }

        // Overlay opacity grows twice as fast as the drag and is capped at 1. A ratio of 0.3 gives
        // 0.6, and any ratio of 0.5 or more gives full opacity. The other two overlays are zeroed,
        // so only one shows.
        val alpha = min(1.0, (2 * ratio).toDouble()).toFloat()
        when (direction) {
            Direction.Left -> {
                view.dislikeAnimation(alpha)
                view.likeAnimation(0f)
                view.superlikeAnimation(0f)
            }
            Direction.Right -> {
                view.likeAnimation(alpha)
                view.dislikeAnimation(0f)
                view.superlikeAnimation(0f)
            }
            Direction.Top -> {
                view.superlikeAnimation(alpha)
                view.dislikeAnimation(0f)
                view.likeAnimation(0f)
            }
            else -> {}
        }
        Timber.tag("MEETINGS_DEBUG").d("Dragging: %f", ratio)
    }

    override fun onCardSwiped(direction: Direction) {
        // Bottom swipes are ignored completely: no counters, events or ad checks.
        if (direction === Direction.Bottom) return
        Timber.tag("MEETINGS_DEBUG").d("onCardSwiped: %s", direction.name)
        val view = owner
        view.updateDebugInfo()

        val topPosition: Int = view.topPosition
        // When this callback runs, the stack has already advanced, so the swiped card sits one
        // before the new top position.
        val lastPosition = topPosition - 1
        val item = view.getItemFromList(lastPosition)

        // Counts every non-bottom swipe of any card type. It drives the ad indicator, the
        // five-swipe reload cycle and the ad and VIP rules below.
        view.swipesCounter++

        // set current position on indicator
        view.binding.mAdvIndicator.setCurrent(view.swipesCounter % view.adCardPos)

        view.frcPromoManager.meetingCardSwiped(view.binding.llToolbar, view.swipesCounter, null)

        if (item is CardUser) {
            val cardUser: CardUser = item
            photoUploadShowed = false
            // Only user cards advance the session, daily and total counters. The daily and total
            // values are persisted in shared prefs under the keys shown.
            view.userCardSessionSwipesCounter++

            view.userCardDailySwipesCounter++
            SharedPrefs.getInstance().set(
                "key_daily_swipe_count",
                view.userCardDailySwipesCounter
            )

            view.userCardTotalSwipesCounter++
            SharedPrefs.getInstance().set(
                "key_total_swipe_count",
                view.userCardTotalSwipesCounter
            )

            // check photo moderation status
            if (view.mMeetingMeta?.isPhotoModerationStatusUploaded != true && direction === Direction.Top) {
                photoUploadShowed = true
                view.showPhotoUploadLikeDialog(cardUser, MeetingEventType.Superlike)
                // A superlike without an uploaded photo stops here. No superlike event is posted,
                // and the pack trigger, ad, reward and VIP checks below are all skipped. Counters
                // already incremented above stay incremented.
                return
            }

            // Unlike the superlike case, this dialog does not return, so the like event is still
            // posted below.
            if (view.mMeetingMeta?.isPhotoModerationStatusUploaded != true && direction === Direction.Right
                && view.toxicShowRules.likePhotoUploadRules.needShow(swipes = view.swipesCounter)
            ) {
                photoUploadShowed = true
                view.showPhotoUploadLikeDialog(cardUser, MeetingEventType.Like)
            }

            // If the new top is the last item and is not a user card, swiping is locked. If the
            // last item is a user card, more users are requested before the stack runs out.
            if (topPosition == view.meetingsList.lastIndex && view.meetingsList[topPosition] !is CardUser) {
                view.cardManager.canScrollHorizontal = false
                view.cardManager.canScrollVertical = false
            } else if (topPosition == view.meetingsList.lastIndex) {
                view.getUsers()
            }

            when (direction) {
                Direction.Left -> {
                    // dislike
                    view.postEvent(MeetingEventType.Dislike, cardUser.id, cardUser.isBeauty)
                }
                Direction.Right -> {
                    // like
                    view.postEvent(MeetingEventType.Like, cardUser.id, cardUser.isBeauty)
                    view.likeSwipesCounter++

                    // Открытие вкладки чата по лайкам
                    if (view.toxicShowRules.likeChatSwipeRules.needShow(view.likeSwipesCounter, cardUser)) {
                        // The like-chat rule is told to skip when the photo dialog was shown on
                        // this swipe, so chat is not opened at the same time.
                        if (photoUploadShowed) {
                            view.toxicShowRules.likeChatSwipeRules.skip()
                        } else {
                            view.showChatOnLike(cardUser)
                        }
                    }

                    // increment retargeting card counter
                    view.retargetingSwipesCounter++

                    // refresh retargeting cards
                    view.mixRetargetingCardLogic(cardUser)

                    // Debug builds with this flag open chat on every like, in addition to any
                    // rule-driven opening above.
                    if (BuildConfig.DEV_BUILD && DebugSettingsNewActivity.DEBUG_LIKE_CHAT) {
                        view.showChatOnLike(cardUser)
                    }
                }
                Direction.Top -> {
                    // superlike
                    view.postEvent(MeetingEventType.Superlike, cardUser.id, cardUser.isBeauty)
                }
                else -> {}
            }
            view.incrementLentaSwipes()

            Timber.d("userCardSwipesCounter: " + view.userCardSessionSwipesCounter)
            Timber.d("userCardTotalSwipesCounter: " + view.userCardTotalSwipesCounter)
            Timber.d("swipesCounter: " + view.swipesCounter)
            Timber.d("swipeLikesCounter: " + view.likeSwipesCounter)

            // Passes the session swipe count to the pack manager. SwipeProductCallback receives
            // the outcome.
            view.packManager.triggerAction(
                owner = view,
                triggerAction = PackManager.TriggerAction.CardSwipeProduct(
                    count = view.userCardSessionSwipesCounter
                ),
                callback = SwipeProductCallback(view)
            )

            // Runs for every user-card swipe that gets past the superlike photo check.
            view.userCardOnSwipeTutorialShown()
        } else if (item is TemplatePackCard) {
            // card swipe report
            Timber.d("Swipe template ${item.id}")
            // Left swipes on pack cards report nothing. Top and Right swipes report a swipe,
            // unless the card was tapped before the right swipe.
            when (direction) {
                Direction.Left -> {
                    // do nothing
                }
                else -> {
                    // A right swipe that follows a tap is reported as a tap. The flag is cleared
                    // only here, so it stays set until a right swipe uses it. The point id encodes
                    // item id and position, for example id 7 at position 3 gives
                    // MeetingPackCardTap:7:pos-3.
                    if (direction == Direction.Right && view.isPackCardTap) {
                        view.packManager.triggerAction(
                            owner = view,
                            triggerAction = PackManager.TriggerAction.CardTapTemplate(
                                pointId = "MeetingPackCardTap:${item.id}:pos-${lastPosition}",
                                retargetId = item.retarget_id,
                                userId = null,
                                photoId = null,
                            ),
                            callback = CardTapTemplateCallback(view)
                        )
                        view.isPackCardTap = false
                    } else {
                        view.packManager.triggerAction(
                            owner = view,
                            triggerAction = PackManager.TriggerAction.CardSwipeTemplate(
                                pointId = "MeetingPackCardSwipe:${item.id}:pos-${lastPosition}",
                                retargetId = item.retarget_id,
                                userId = null,
                                photoId = null,
                            ),
                            callback = CardSwipeTemplateCallback(view)
                        )
                    }
                }
            }
        } else if (item is TemplateRetargetingCard) {
            // card swipe report
            Timber.d("Swipe template ${item.id}")
            // Same tap-or-swipe split as for pack cards, but it also sends the card's userId and
            // photo id 0.
            when (direction) {
                Direction.Left -> {
                    // do nothing
                }
                else -> {
                    if (direction == Direction.Right && view.isRetargetingCardTap) {
                        view.packManager.triggerAction(
                            owner = view,
                            triggerAction = PackManager.TriggerAction.CardTapTemplate(
                                pointId = "MeetingRetargetingCardTap:${item.id}:pos-${lastPosition}",
                                retargetId = item.retarget_id,
                                userId = item.userId,
                                photoId = 0,
                            ),
                            callback = RetargetingCardTapCallback(view)
                        )
                        // Clears the retargeting tap flag so the next right swipe is reported as
                        // an ordinary swipe.
                        view.isRetargetingCardTap = false
                    } else {
                        view.packManager.triggerAction(
                            owner = view,
                            triggerAction = PackManager.TriggerAction.CardSwipeTemplate(
                                pointId = "MeetingRetargetingCardSwipe:${item.id}:pos-${lastPosition}",
                                retargetId = item.retarget_id,
                                userId = item.userId,
                                photoId = 0,
                            ),
                            callback = RetargetingCardSwipeCallback(view)
                        )
                    }
                }
            }
        }

        val placeIdAdditional = view.adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_ADDITIONAL)
        val placeIdReward = view.adManager.getPlaceId(FsAdManager.PLACE_MEETING_FEED_REWARD)
        val garreraConfig = view.viewModel.getGarreraConfig()
        // Remaining rewards are the config limit minus rewards already used. A limit of 5 with 2
        // used gives 3. This value goes to the additional-ad rules.
        val rewardsLeft = garreraConfig.rewardsLimit - garreraConfig.rewards

        // Every fifth swipe of any card type (5, 10, 15 and so on) refreshes the coins config
        // without forcing it and retries the ad loads. The additional ad is retried only when it
        // has a place id and its load rule allows it.
        if (view.swipesCounter % 5 == 0) {
            view.viewModel.updateCoinsConfig(forceUpdate = false)
            view.loadAdIfFailed()
            if (placeIdAdditional > 0 && view.toxicShowRules.advAdditionalRules.needLoad(view.swipesCounter, rewardsLeft)) {
                view.loadAdAdditionalIfFailed()
            }
            view.loadAdRewardIfFailed()
        }

        // Needs a configured reward place. The block shows whenever the daily user-card swipe
        // count is a multiple of adRewardPos.
        if (placeIdReward > 0 && view.userCardDailySwipesCounter % view.adRewardPos == 0) {
            view.showRewardBlocked(true)
        }

        // additional ads
        if (placeIdAdditional > 0 && view.toxicShowRules.advAdditionalRules.needShow(view.swipesCounter, rewardsLeft)) {
            view.presentAdAdditional(view.swipesCounter)
        } else
        // meeting main ads
        if (view.toxicShowRules.advRules.needShow(view.swipesCounter, view.adCardPos)) {
            view.presentAd()
        }

        // Показываем плашку о ВИП-статусе
        if (view.toxicShowRules.vipToxicRules.needShowOnSwipe(swipesCounter = view.swipesCounter)) {
            view.showVipBlock("meetings-card-29", VipMorphAdvantage.NoAds)
        }

        // Показываем экран ВИПа за монеты
        if (view.toxicShowRules.vipForCoinsRules.needShowFullscreen(view.swipesCounter)) {
            VipForCoinsActivity.startIfNeed(view.context, view.configManager)
        }
    }

    override fun onCardRewound() {
        Timber.tag("MEETINGS_DEBUG").d("onCardRewound")
        // Rewinding a card clears the drag overlays and elevation left from dragging.
        hideAppearingLikeAndDislike()
    }

    override fun onCardCanceled() {
        Timber.tag("MEETINGS_DEBUG").d("onCardCanceled")
        // A drag released without a swipe is cleaned up the same way as a rewind.
        hideAppearingLikeAndDislike()
    }

    override fun onCardAppeared(view: View?, position: Int) {
        Timber.tag("MEETINGS_DEBUG").d("onCardAppeared: %s", position)
        val owner = owner

        // Appearance callbacks can arrive after the fragment is detached. Stopping here avoids
        // using its binding then.
        if (!owner.isAdded) return
        val binding = owner.binding

        val item = owner.getItemFromList(position)
        if (item is CardUser) {
            val cardUser: CardUser = item
            if (!meetingsListStatIds.contains(cardUser.id)) {
                Fotostrana.getStatManager().metricaEventUniversal(
                    "meeting_feed",
                    "View",
                    "View",
                    UserInfoManager.getInstance().genderRaw
                )
                meetingsListStatIds.add(cardUser.id)
                if (cardUser.isSuperLike) {
                    Fotostrana.getStatManager()
                        .metricaEventUniversal("Superlike", "Show user on meeting")
                }
            }
            // User cards unlock swiping again after an ad or no-users card locked it. They also
            // restore the photo moderation panel if its last state was not closed and it is
            // hidden.
            owner.cardManager.canScrollHorizontal = true
            owner.cardManager.canScrollVertical = true
            if ((owner.lastState != null && owner.lastState != MeetingPhotoModeration.State.CLOSED) && binding.photoModerationView.visibility == View.GONE) {
                binding.photoModerationView.visible()
            }
        } else if (item is CardAdv) {
            val cardAdv: CardAdv = item
            // Marks the ad as seen and resubmits the list. The item refresh is posted to the stack
            // view so it runs after the current layout pass instead of during it.
            cardAdv.shown = true
            owner.fingerprintAdapter?.submitList(owner.meetingsList)
            binding.cardStackView.post {
                owner.fingerprintAdapter?.notifyItemChanged(position)
            }

            // Ad cards lock swiping and hide the photo moderation panel unless it is already
            // closed.
            owner.cardManager.canScrollHorizontal = false
            owner.cardManager.canScrollVertical = false
            if (binding.photoModerationView.viewState !== MeetingPhotoModeration.State.CLOSED) {
                binding.photoModerationView.gone()
            }
        } else if (item is TemplatePackCard) {
            // Template and retargeting cards fetch pack info without forcing a refresh. The
            // callback carries this listener, the item and its position.
            owner.packManager.getPackInfo(
                forceRefresh = false,
                callback = PackInfoForTemplatePack(this, item, position)
            )
        } else if (item is TemplateRetargetingCard) {
            owner.packManager.getPackInfo(
                forceRefresh = false,
                callback = PackInfoForRetargeting(this, item, position)
            )
        } else if (item is CardVipForCoins) {
            Fotostrana.getStatManager().metricaEventUniversal("VipForCoins", "Card", "Show")
            // Each appearance of a VIP-for-coins card logs a show metric and increments a
            // persisted counter.
            SharedPrefs.getInstance().incrementVipForCoinsMeetingCardCount()
        } else if (item is CardNoUsers) {
            // The no-users card locks the stack in both directions.
            owner.cardManager.canScrollHorizontal = false
            owner.cardManager.canScrollVertical = false
        }

        // Resets the elevation raised in onCardDragging once the next card is in place.
        if (binding.cardStackView.elevation == Meeting2Fragment.CARD_ELEVATION.toFloat()) {
            binding.cardStackView.elevation = 0f
        }
    }

    override fun onCardDisappeared(view: View?, position: Int) {
        Timber.tag("MEETINGS_DEBUG").d("onCardDisappeared: %s", position)
    }

    /**
     * Sends two statistics for a shown pack card: a nested JSON metric and a pack-show event with
     * pack and template ids.
     */
    internal fun trackPackCard(
        packId: Long,
        packName: String,
        cardTemplateId: String,
        cardTemplateName: String,
        position: Int,
    ) {
        val statManager = Fotostrana.getStatManager()

        val cardJson = JsonObject().also { o ->
            o.addProperty("Open", cardTemplateId)
            o.addProperty("Position", position)
        }
        val templateJson = JsonObject().also { o ->
            o.add("Template: $cardTemplateName", cardJson)
        }
        // The metric payload nests as pack name, then "Template: " plus template name, then Open
        // and Position. Pack A, template B, id t1 and position 4 give {"A":{"Template:
        // B":{"Open":"t1","Position":4}}}.
        val packJson = JsonObject().also { o ->
            o.add(packName, templateJson)
        }

        statManager.metricaEvent(
            "Packs",
            packJson.toString()
        )

        statManager.addEvent(
            "mob_packs_pack_show",
            "MobilePacks",
            hashMapOf<String, Any>(
                "pack" to packId,
                "pack_template" to cardTemplateId
            )
        )
    }

    private fun hideAppearingLikeAndDislike() {
        val binding = owner.binding

        // Elevation is always reset, but overlays are zeroed only when a top card view exists.
        binding.cardStackView.elevation = 0f
        if (owner.cardManager.topView == null) return

        owner.likeAnimation(0f)
        owner.dislikeAnimation(0f)
        owner.superlikeAnimation(0f)
    }
}
