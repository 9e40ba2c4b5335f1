/*
 * Decides whether to open the points-and-VIP promo screen for a user in their early days after
 * registration, and opens it for a result. needShow places the user's day count in one of several
 * fixed day ranges and records the day whenever it returns true, so the promo appears at most once
 * per range. checkAndOpenPromoIfNeed checks the store config flag first, then needShow, then that
 * the activity is not null. needOpenStorePoints reads the result code the promo screen returns.
 */
package ru.jaltanor.mobile.managers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.ui.activities.store.PointsVipPromoActivity
import ru.jaltanor.mobile.utils.SharedPrefs
import timber.log.Timber

class VipPointsPromoManager {

	/**
	 * Days 5 to 29 are split into four windows; days 28 and 29 each form a window of their own.
	 */
	private val ranges = listOf(
		5..13,
		14..27,
		28..28,
		29..29
	)

	private fun needShow(): Boolean {
		val dayAfterReg = UserInfoManager.getInstance().getDaysAfterRegistrationWithoutZero()
		Timber.d("dayAfterReg=$dayAfterReg")
		//если день клиента не входит в диапазон, то не нужно показывать
		if (dayAfterReg == null) {
			Timber.d("needShow=false")
			return false
		}
		// E.g. day 3 or day 30 falls outside 5..29 and returns here without reading or writing
		// prefs.
		if (!(dayAfterReg <= ranges.last().last && dayAfterReg >= ranges.first().first)) {
			Timber.d("needShow=false")
			return false
		}
		// The default is 0, which lies in no range, so the first day that falls in a range always
		// shows the promo.
		val lastShowDay = SharedPrefs.getInstance().getLong("vip_promo_points_day", 0)
		Timber.d("lastShowDay=$lastShowDay")
		for (rangeCheck in ranges) {
			if (rangeCheck.contains(dayAfterReg)) {
				// Если в прошлый раз диалог показывался в текущем диапазоне, то не показываем повторно
				if (lastShowDay <= rangeCheck.last && lastShowDay >= rangeCheck.first) {
					Timber.d("needShow=false")
					return false
				} else {
					// если еще не показывали в этом диапазоне, то показываем и сохраняем
					SharedPrefs.getInstance().set("vip_promo_points_day", dayAfterReg)
					Timber.d("needShow=true")
					return true
				}
			}
		}
		Timber.d("needShow=false")
		return false
	}

	fun checkAndOpenPromoIfNeed(activity: AppCompatActivity?, config: WebAppConfig?) {
		val isPointsFirstBuyDiscount = config?.sales_in_store?.isPointsFirstBuyDiscount == true
		if (isPointsFirstBuyDiscount && needShow() && activity != null) {
			activity.startActivityForResult(PointsVipPromoActivity.getInstance(activity), REQUEST_CODE_POINTS_VIP)
		}
	}

	fun checkAndOpenPromoIfNeed(fragment: Fragment, config: WebAppConfig?) {
		val activity = fragment.activity as? AppCompatActivity ?: return
		checkAndOpenPromoIfNeed(activity, config)
	}

	/**
	 * True only when the promo screen, started with REQUEST_CODE_POINTS_VIP, finished with
	 * RESULT_OPEN_STORE.
	 */
	fun needOpenStorePoints(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
		return requestCode == REQUEST_CODE_POINTS_VIP && resultCode == RESULT_OPEN_STORE
	}

	companion object {

		const val REQUEST_CODE_POINTS_VIP = 78991
		const val RESULT_OPEN_STORE = 1101

		private var sInstance: VipPointsPromoManager? = null

		@JvmStatic
		fun getInstance(): VipPointsPromoManager {
			if (sInstance == null) {
				sInstance = VipPointsPromoManager()
			}
			return sInstance!!
		}

	}
}
