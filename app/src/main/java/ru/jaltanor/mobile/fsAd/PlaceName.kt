/*
 * Ad placement identifiers mapped to their wire strings, with a lookup from a raw string back to
 * the enum.
 */
package ru.jaltanor.mobile.fsAd

enum class PlaceName(val placeName: String) {
    BottomBanner("bottom-banner"),
    ChatMessage("chat-message"),
    MeetingInterval("meeting-interval"),
    MeetingIntervalAdditional("meeting-interval-additional"),
    MeetingReward("meeting-reward"),
    PiggyBoxReward("piggy-box-reward"),
    /**
     * Entries ending in a hyphen are prefixes for indexed placements. For example,
     * ProfileBanner.nameWithIndex(2) gives "profile-banner-2".
     */
    ProfileBanner("profile-banner-"),
    ProfileBannerAdditional("profile-add-banner-"),
    ProfileNative("profile-native-"),
    ProfileNativeAdditional("profile-add-native-"),
    ProfileExit("profile-exit"),
    Rating3Card("rating-3-card"),
    Rating15Card("rating-15-card"),
    Rating45Card("rating-45-card"),
    RatingInterval("rating-interval"),
    RatingIntervalAdditional("rating-interval-additional"),
    AnonChatOpen("anon-chat-open"),
    AnonChatClose("anon-chat-close"),
    BlackFriday("black-friday"),
    AdventCalendar("advent-calendar");

    fun nameWithIndex(index: Int): String {
        return placeName + index
    }

    companion object {
        /**
         * Returns null for a null string or for no match; an exact match always wins over the
         * substring pass.
         */
        fun from(place: String?): PlaceName? {
            place?.let {
                for (name in values()) {
                    if (place == name.placeName)
                        return name
                }

                // The fallback substring pass returns the first hit in declaration order. For
                // example, "profile-banner-3" resolves to ProfileBanner, and an unmatched string
                // containing "meeting-interval-additional" resolves to MeetingInterval.
                for (name in values()) {
                    if (place.contains(name.placeName))
                        return name
                }

            }
            return null
        }
    }
}
