/*
 * Lists the VIP screen advantages, each tagged with an integer deeplinkKey, and maps a key back to
 * its constant.
 */
package ru.jaltanor.mobile._new.core.vip

enum class VipMorphAdvantage(val deeplinkKey: Int) {
    No(0),
    IncomingLikes(1),
    Profile(2),
    Chat(3),
    NoAds(4),
    RecommendationsDeleted(5),
    OutgoingLikes(6),
    AdvList(7),
    SuperLike(8),
    ProfileViews(9),
    ChatClose(10),
    Onboard(11),
    VipFlow1Sale(12),
    VipFlow2Tasks60(13),
    VipFlow2Tasks100(14),
    VipFlow2TasksEnd(15),
    VipFlow3Male(16),
    VipFlow3Female(17),
    VipAdventCalendar(18),
    VipFlow4Sale18h(19),
    VipFlow5Sale24h(20),
    NoV1(21),
    NoV2(22),
    AdvListV1(23),
    AdvListV2(24),
    OnboardV1(25),
    OnboardV2(26),
    Bonus(27),
    AdvBonus(28);

    companion object {
        @JvmStatic
        fun from(deeplinkKey: Int?): VipMorphAdvantage {
            // Scans the constants in declaration order; the keys run 0 to 28 with no repeats, so
            // at most one constant matches.
            for (item in values()) {
                if (deeplinkKey != null) {
                    if(item.deeplinkKey == deeplinkKey) {
                        return item
                    }
                }
            }

            // A null key or one outside 0 to 28 falls through to here, so from(null) and from(99)
            // both return No, the same as from(0).
            return No
        }
    }
}
