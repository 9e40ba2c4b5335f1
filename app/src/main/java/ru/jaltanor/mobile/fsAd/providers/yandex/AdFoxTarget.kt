/*
 * Builds the AdFox targeting map for ad requests from the current user's profile in
 * UserInfoManager. Gender, age band, region, city and payment group are encoded as strings under
 * the keys adf_puid2 to adf_puid6.
 */
package ru.jaltanor.mobile.fsAd.providers.yandex

import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.fsAd.FsAdUnit
import ru.jaltanor.mobile.managers.UserInfoManager

import timber.log.Timber

object AdFoxTarget {

    /**
     * The unit is used only in the debug log. Values are read fresh on each call, so they follow
     * the current profile.
     */
    fun getParams(unit: FsAdUnit? = null): Map<String, String> {
        val params = mutableMapOf(
                "adf_puid2" to getGenderParam(),
                "adf_puid3" to getAgeParam(),
                "adf_puid4" to getRegionParam(),
                "adf_puid5" to getCityParam(),
                "adf_puid6" to getPaymentParam()
        )
        Timber.d("AdFoxTarget params: $params for blockId: ${unit?.blockId}")
        return params
    }

    private fun getGenderParam(): String {
        return when (UserInfoManager.getInstance().getGender()) {
            Gender.FEMALE -> "1"
            Gender.MALE -> "2"
        }
    }

    private fun getAgeParam(): String {
        val age = UserInfoManager.getInstance().getAge()
        // Ages map to bands of four or five years. For example, 27 gives "3" and 61 gives "10",
        // while any age under 18 or above 150 falls to "0".
        return when (age) {
            in 18..21 -> "1"
            in 22..25 -> "2"
            in 26..30 -> "3"
            in 31..35 -> "4"
            in 36..40 -> "5"
            in 41..45 -> "6"
            in 46..50 -> "7"
            in 51..55 -> "8"
            in 56..60 -> "9"
            in 61..150 -> "10"
            else -> "0"
        }
    }

    private fun getRegionParam(): String {
        return UserInfoManager.getInstance().getRegionId().toString()
    }

    private fun getCityParam(): String {
        return UserInfoManager.getInstance().getCityId().toString()
    }

    private fun getPaymentParam(): String {
        return UserInfoManager.getInstance().getPayGroup().toString()
    }
}
