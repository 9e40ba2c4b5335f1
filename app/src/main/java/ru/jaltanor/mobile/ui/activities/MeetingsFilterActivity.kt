/*
 * Lets the user edit a meetings filter (age range and city) and offers crown products bought with
 * coins. initScreen reads the starting age range from the intent. It then starts two loads: the
 * profile city, which on success triggers the store product load, and the crown views timer. On
 * save, the age range is sent first, and only if it changed, then the city, and only if a
 * different one was picked in the dialog. The screen finishes with RESULT_OK once these steps
 * succeed or are skipped. A coin purchase reported by the bottom dialog refreshes only the timer.
 */
package ru.jaltanor.mobile.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent

import by.kirich1409.viewbindingdelegate.viewBinding

import java.util.Locale

import javax.inject.Inject

import kotlin.math.max

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueue
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.databinding.ActivityMeetingsFilterBinding
import ru.jaltanor.mobile.models.UserPhotoStatus
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyPointResponse
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment
import ru.jaltanor.mobile.ui.dialogs.RecommendationsCitiesDialog
import ru.jaltanor.mobile.utils.SharedPrefs

class MeetingsFilterActivity :
    BaseBindingActivity(R.layout.activity_meetings_filter),
    RecommendationsCitiesDialog.RecommendationsCitiesDialogListener,
    BuyProductByCoinsBottomDialogFragment.Listener {

    private val binding by viewBinding(ActivityMeetingsFilterBinding::bind)

    /**
     * City and country ids come from the profile as strings and are sent back as map values when
     * the city changes.
     */
    private var cityId: String? = null
    private var countryId: String? = null
    private var cityName: String? = null
    /**
     * These flags are set only by onCitySelected and decide whether updateCityInProfile calls the
     * server.
     */
    private var cityChangedFromDialog = false
    private var countryChangedFromDialog = false

    /**
     * These hold the range the screen opened with, not the slider state; patchFilter compares the
     * slider against them to decide whether a request is needed.
     */
    private var ageFrom = 18
    private var ageTo = 100

    private var gender: String? = null

    @Inject
    lateinit var retrofitManager: RetrofitManager

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initScreen() {
        setSystemBarsColorRes(R.color.white)
        Fotostrana.getStatManager().addEvent("mblm_settings_show", "MobileMeeting")
        Fotostrana.getStatManager().addEvent("mblm_dau", "MobileMeeting")
        Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting Filter\": \"Meeting Filter\"}")
        getCity()
        updateCrownProgress()

        // Only the lower bound is clamped: an extra of 16 becomes 18, while ageTo is taken as
        // given.
        ageFrom = max(intent.getIntExtra(EXTRA_AGE_FROM, 18), 18)
        ageTo = intent.getIntExtra(EXTRA_AGE_TO, 100)
        gender = intent.getStringExtra(EXTRA_GENDER)

        binding.rangeSlider.apply {
            // The age label is written only by this listener, formatted as "from-to" from the two
            // slider thumbs.
            addOnChangeListener { slider, _, _ ->
                binding.tvAgeValue.text =
                    String.format(Locale.getDefault(), "%d-%d", slider.values[0].toInt(), slider.values[1].toInt())
            }
            setValues(ageFrom.toFloat(), ageTo.toFloat())
        }

        binding.btnSave.setOnClickListener { onSaveClick() }
        binding.tvCityValue.setOnClickListener { showCitiesDialog() }
        binding.crownView.setOnBuyClick { item -> onBuyCrownClick(item) }
        binding.ibBack.setOnClickListener { finish() }
    }

    private fun getCity() {
        showProgress()
        retrofitManager.oldApi.editProfileInfo.enqueueBase(
            onFailure = {
                if (isDestroyed) return@enqueueBase
                hideProgress()
                showToast(R.string.network_error)
            },
            onResponse = {
                if (isDestroyed) return@enqueueBase
                hideProgress()
                cityName = it.city
                cityId = it.city_id.toString()
                countryId = it.country_id.toString()
                binding.tvCityValue.text = cityName
                getStoreBilling()
            }
        )
    }

    private fun onSaveClick() {
        patchFilter()
    }

    private fun patchFilter() {
        // If the slider holds fewer than two values, 18 and 100 are used instead.
        val ageFrom = binding.rangeSlider.values.getOrNull(0)?.toInt() ?: 18
        val ageTo = binding.rangeSlider.values.getOrNull(1)?.toInt() ?: 100

        // For example, opened with 25–35 and saved unchanged, no filter request is made and the
        // flow goes straight to the city step.
        if (this.ageFrom == ageFrom && this.ageTo == ageTo) {
            updateCityInProfile()
        } else {
            showProgress()
            // The button stays disabled until either callback runs, which blocks a second submit
            // while the request is pending. On failure it is re-enabled silently and the screen
            // stays open.
            binding.btnSave.isEnabled = false

            val params = HashMap<String, Any>()
            params["age_from"] = ageFrom
            params["age_to"] = ageTo
            val call = retrofitManager.oldApi.patchFilter(SharedPrefs.getInstance()["accessToken"], params)
            // The "Change Age" event is logged before the isDestroyed check, so it is sent even if
            // the screen is gone, and whatever the response body holds.
            call.enqueue(onFailure = {
                if (isDestroyed) return@enqueue
                binding.btnSave.isEnabled = true
                hideProgress()
            }, onResponse = {
                Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting Filter\": \"Change Age\"}")
                if (isDestroyed) return@enqueue
                hideProgress()
                binding.btnSave.isEnabled = true
                updateCityInProfile()
            })
        }
    }

    private fun showCitiesDialog() {
        RecommendationsCitiesDialog.newInstance(cityName, cityId).show(supportFragmentManager, "cities")
    }

    override fun onCitySelected(cityName: String?, regionId: String?, countryId: String, cityId: String) {
        // Each flag compares against the ids held before this pick. Picking the current city again
        // clears the flag, and a later pick overwrites an earlier one.
        cityChangedFromDialog = cityId != this.cityId
        countryChangedFromDialog = countryId != this.countryId
        this.countryId = countryId
        this.cityId = cityId
        this.cityName = cityName
        binding.tvCityValue.text = cityName
    }

    private fun updateCityInProfile() {
        // Local copies let the null checks below smart-cast the values for the map.
        val cityId = this.cityId
        val countryId = this.countryId
        if (cityChangedFromDialog && cityId != null && countryId != null) {
            showProgress()
            val params = HashMap<String, Any>()
            params["country_id"] = countryId
            params["city_id"] = cityId
            val call = retrofitManager.oldApi.updateProfileInfo(params)
            call.enqueue(onFailure = {
                if (isDestroyed) return@enqueue
                hideProgress()
                showToast(R.string.network_error)
            }, onResponse = {
                if (isDestroyed) return@enqueue
                hideProgress()
                if (it.isResult) {
                    // The country event fires only when the picked country id differed from the
                    // previous one.
                    if (cityChangedFromDialog) {
                        Fotostrana.getStatManager()
                            .metricaEventUniversal("view", "Meeting Filter", "Change city")
                    }
                    if (countryChangedFromDialog) {
                        Fotostrana.getStatManager()
                            .metricaEventUniversal("view", "Meeting Filter", "Change county")
                    }
                    // The result is set only when the server reports success; otherwise an error
                    // toast is shown and the user can retry.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showToast(R.string.error)
                }
            })
        } else {
            // If no different city was picked, the screen closes at once with RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun getStoreBilling() {
        showProgress()
        // Only products of type CrownMeetingViews are kept, null entries are dropped and each is
        // built with the user's photo status. A null response or null product list gives the crown
        // view an empty list.
        retrofitManager.billingApi.billingStoreV2(SharedPrefs.getInstance()["accessToken"]).enqueueBase(
            onFailure = { hideProgress() },
            onResponse = { storeBillingResponse ->
                hideProgress()
                val userPhotoStatus = UserPhotoStatus.from(storeBillingResponse?.userPhotoStatus)
                val items = storeBillingResponse?.points?.products
                    ?.filter { it.parsedType == StorePiggyPointResponse.Type.CrownMeetingViews }
                    ?.filterNotNull()
                    ?.map { StorePiggyItem.from(it, userPhotoStatus) }
                    .orEmpty()
                binding.crownView.setData(items)
            }
        )
    }

    private fun updateCrownProgress() {
        // This call has no failure handler and no destroyed check. A missing counter sets both the
        // max and the progress to 0.
        retrofitManager.meetingApi.getViewsTimer().enqueueBase(
            onResponse = {
                binding.crownView.setMax(it?.counter?.limit ?: 0L)
                binding.crownView.setProgress(it?.counter?.ttl ?: 0L)
            }
        )
    }

    private fun onBuyCrownClick(item: StorePiggyItem) {
        // Blocking items send the user to the photo uploader instead of starting a coin purchase.
        if (item.isBlocking) {
            showPhotoUploader("Store: points product")
        } else {
            showDialog(BuyProductByCoinsBottomDialogFragment.newInstance(item.id.toString(), "store"))
        }
    }

    /**
     * Only the timer is reloaded after a purchase; the product list keeps its earlier data.
     */
    override fun onProductByCoinsBought() {
        updateCrownProgress()
    }

    companion object {

        private const val EXTRA_AGE_FROM = "extra_age_from"
        private const val EXTRA_AGE_TO = "extra_age_to"
        private const val EXTRA_GENDER = "extra_gender"

        @JvmStatic
        fun newIntent(context: Context, ageFrom: Int, ageTo: Int, gender: String?): Intent {
            return Intent(context, MeetingsFilterActivity::class.java).apply {
                putExtra(EXTRA_AGE_FROM, ageFrom)
                putExtra(EXTRA_AGE_TO, ageTo)
                putExtra(EXTRA_GENDER, gender)
            }
        }
    }
}
