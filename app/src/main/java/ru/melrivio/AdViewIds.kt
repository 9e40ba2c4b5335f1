package ru.melrivio

/**
 * The ids of the views a native ad layout may hold; bindAd looks them up by these.
 */
internal object AdViewIds {
    var adTitle = R.id.adTitle
    var adDomain = R.id.adDomain
    var adAge = R.id.adAge
    var adBadge = R.id.adBadge
    var adActionBtn = R.id.adActionBtn
    var adInfo = R.id.adInfo
    var adMedia = R.id.adMedia
    var adWarning = R.id.adWarning
    var adFavicon = R.id.adFavicon
    var adPrice = R.id.adPrice
    var adReviews = R.id.adReviews
    var adRating = R.id.adRating
    var adDescription = R.id.adDescription
    var adIcon = R.id.adIcon
}
