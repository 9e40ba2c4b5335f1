/*
 * Decides when VIP offers and packs are shown, from one-shot flags, swipe counts and an A/B test
 * group. Each of the four flags starts true and is cleared on its first check, so every one of
 * those checks returns true once per instance; the flags live only in memory, so a new instance
 * starts over. getOnAdditionalVipAdvantage maps swipe counts to an advantage, and uses a narrower
 * table for users in Group2 of MeetingsAdv10to40. needShowPack approves only two trigger actions.
 */
package ru.jaltanor.mobile.managers.ab.toxic

import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.managers.billing.FsBillingManager

class ToxicVipRules(
    val abTestManager: ABTestManager,
    val fsBillingManager: FsBillingManager
) {
    // point_chat_close

    // Показываем vip только первый раз
    private var firstChatClose = true
    /**
     * Returns true on the first call only and false on every later call, by clearing the flag as
     * it answers.
     */
    fun needShowVipChatClose(): Boolean {
        return if (firstChatClose) {
            firstChatClose = false
            true
        } else {
            false
        }
    }

    // point_super_like

    // показываем vip только первый раз
    private var firstSuperLike = true
    /**
     * Same one-shot pattern as needShowVipChatClose, with its own independent flag.
     */
    fun needShowVipAfterSuperLike(): Boolean {
        return if (firstSuperLike) {
            firstSuperLike = false
            true
        } else {
            false
        }
    }

    // point_incoming_likes_open

    // показываем vip только первый раз
    private var firstIncomingLikesOpen = true
    /**
     * One-shot check with its own flag, independent of the other three.
     */
    fun needShowVipIncomingLikesOpen(): Boolean {
        return if (firstIncomingLikesOpen) {
            firstIncomingLikesOpen = false
            true
        } else {
            false
        }
    }

    // point_cards_meetings

    // показываем первый раз когда пользователь смотрит первую карту
    private var firstCardMeetings = true
    /**
     * One-shot check; the flag is cleared on the first call whatever card is shown.
     */
    fun needShowMeetingsFirstCard(): Boolean {
        return if (firstCardMeetings) {
            firstCardMeetings = false
            true
        } else {
            false
        }
    }

    // Additional VIP

    // Выбор VIP-преимущества по числу свайпов
    fun getOnAdditionalVipAdvantage(swipes: Int, garreraX2Left: Int?): VipMorphAdvantage? {
        // In Group2 of MeetingsAdv10to40, only swipe 3 yields an advantage (No), and every other
        // count gives null.
        return if (abTestManager.checkIfInAbTest(
                ABTestManager.AbTest.MeetingsAdv10to40,
                ABTestManager.AbTest.Group.Group2
            )
        ) {
            when (swipes) {
                3 -> VipMorphAdvantage.No
                else -> null
            }
        } else {
            // Other users: 3 gives No, 15 gives a gender-specific flow and 45 depends on
            // garreraX2Left; for example, swipes 15 for a FEMALE user gives VipFlow3Female, and
            // swipes 16 gives null.
            when (swipes) {
                3 -> VipMorphAdvantage.No
                // The when has no else branch, so MALE and FEMALE are all the Gender values it
                // must cover.
                15 -> when (UserInfoManager.getInstance().getGender()) {
                    Gender.MALE -> VipMorphAdvantage.VipFlow3Male
                    Gender.FEMALE -> VipMorphAdvantage.VipFlow3Female
                }
                // A null garreraX2Left counts as zero, so swipe 45 gives No unless a positive count
                // remains.
                45 -> if ((garreraX2Left ?: 0) <= 0) VipMorphAdvantage.No else null
                else -> null
            }
        }
    }

    /**
     * True only for DebugButtonClick or OpenFromStore; null or any other trigger gives false.
     */
    fun needShowPack(triggerAction: PackManager.TriggerAction? = null): Boolean {
        return triggerAction is PackManager.TriggerAction.DebugButtonClick || triggerAction is PackManager.TriggerAction.OpenFromStore
    }

    /**
     * A call with no arguments resolves to this overload, which passes null and so always returns
     * false.
     */
    fun needShowPack() = needShowPack(null)

    fun needShowOnSwipe(swipesCounter: Int): Boolean {
        return false
    }
}
