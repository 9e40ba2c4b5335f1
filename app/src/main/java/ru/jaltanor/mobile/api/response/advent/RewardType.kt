/*
 * Maps integer reward codes from the server to reward kinds; unmatched codes become Unknown.
 */
package ru.jaltanor.mobile.api.response.advent

enum class RewardType(val serverCode: Int) {
    Unknown(-1),
    Coins(1),
    RatingViews(2),
    MeetingViews(3),
    SuperLike(4),
    PromoCode(5);

    companion object {
        fun from(value: Int): RewardType = values().find { it.serverCode == value } ?: Unknown
    }
}
