/*
 * Collects a birth date on three wheel pickers during onboarding, then submits the registration
 * data and moves to the next step. The wheel bounds depend on each other: the year wheel spans
 * from 90 to 18 years before the current year, and when the newest year is chosen the month and
 * day wheels are capped at today, so the latest selectable date is exactly 18 years back. Tapping
 * next copies the three picker values into userRegisterData and posts it; a server captcha error
 * opens CaptchaDialogFragment, whose answer re-enters registerUser with the code. On success the
 * token is stored and the config reloaded, and only after the config arrives is the next step
 * opened.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.age
import ru.jaltanor.mobile._new.core.extensions.getLocalizedString
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.identification.DeviceId
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil
import ru.jaltanor.mobile._new.data.remote.model.UserRegisterData
import ru.jaltanor.mobile.api.oapi.AuthRegRawCallback
import ru.jaltanor.mobile.api.oapi.error.AuthRegError
import ru.jaltanor.mobile.api.response.AuthExternalResponse
import ru.jaltanor.mobile.api.response.WebAppConfigResponse
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.databinding.FragmentOnboardUserAgeBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.LoginManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.managers.language.LocaleManager
import ru.jaltanor.mobile.managers.onboard.OnboardPhase
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.TrafficOverflowStorage
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class OnboardUserAgeFragment : BaseBindingOnboardFragment<FragmentOnboardUserAgeBinding>(R.layout.fragment_onboard_user_age), CaptchaDialogFragment.DialogListener {

    companion object {

        const val TAG = "OnboardUserAgeFragment"
        /**
         * Value of the responseType field in every registration request built by
         * toRegisterMapValues.
         */
        private const val RESPONSE_TYPE_TOKEN = "token"

        /**
         * The bundle becomes the fragment arguments, which initViews hands to
         * extractUserRegisterData.
         */
        fun newInstance(bundle: Bundle) = OnboardUserAgeFragment().apply { arguments = bundle }
    }

    @Inject
    lateinit var abTestManager: ABTestManager

    @Inject
    lateinit var adManager: FsAdManager

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var retrofitManager: RetrofitManager

    @Inject
    lateinit var trackerIdentifierReporter: TrackerIdentifierReporter

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var installRefUtil: InstallRefUtil

    override val binding by viewBinding(FragmentOnboardUserAgeBinding::bind)

    /**
     * Set only by the picker listeners, so they stay null until the user moves a wheel; initViews
     * writes any non-null ones back into the pickers when the view is rebuilt on the same fragment
     * instance.
     */
    private var userBirthDay: Int? = null
    private var userBirthMonth: Int? = null
    private var userBirthYear: Int? = null

    /**
     * The next button stays disabled until at least one wheel has been moved; the values actually
     * sent still come from the pickers, not from these fields.
     */
    private val nextBtnIsEnabled: Boolean
        get() = userBirthDay != null || userBirthMonth != null || userBirthYear != null

    /**
     * Starts from the arguments and is replaced by a copy holding the birth date on each next tap;
     * the same object is sent to the server and passed on to the next step.
     */
    private lateinit var userRegisterData: UserRegisterData

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendOnboardingStepEvent("User age")
    }

    override fun initViews() {
        userRegisterData = extractUserRegisterData(arguments)
        // Must run before the restore below, because it sets the wheel bounds and overwrites the
        // picker values with defaults.
        setupDatePicker()
        binding.btnNextStep.isEnabled = nextBtnIsEnabled

        userBirthDay?.let { binding.npDay.value = it }
        userBirthMonth?.let { binding.npMonth.value = it }
        userBirthYear?.let { binding.npYear.value = it }

        binding.tvEnterUserAgeTitle.setFsSpan(R.string.onboard_user_name_age_title)

        setupNextBtnClickListener()
    }

    private fun setupNextBtnClickListener() {
        binding.btnNextStep.setOnClickListener {
            // Reads the pickers directly, so wheels the user never touched contribute their
            // default values.
            userRegisterData = userRegisterData.copy(
                    dayOfBirth = binding.npDay.value,
                    monthOfBirth = binding.npMonth.value,
                    yearOfBirth = binding.npYear.value
            )

            registerUser()
            // Sent as soon as the request is enqueued, before its outcome is known.
            Fotostrana.getStatManager().metricaTrafficEvent("Reg_BirthdayEntered")
        }
    }

    private fun setupDatePicker() {
        // The year wheel gets its range first because calcMaxMonth and calcMaxDay compare against
        // its value; updateAge runs last so the label reflects the clamped defaults.
        setupCalendarValues()

        setupYearPicker()
        setupDayPicker()
        setupMonthPicker()
        updateAge()
    }

    private fun setupCalendarValues() {
        val calendar = Calendar.getInstance()
        binding.npDay.value = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is 0-based, matching the month wheel's 0 to 11 range.
        binding.npMonth.value = calendar.get(Calendar.MONTH)
        binding.npYear.value = calcMaxYear()
    }

    private fun setupDayPicker() {
        val dayPicker = binding.npDay
        dayPicker.maxValue = calcMaxDay()
        dayPicker.wrapSelectorWheel = false
        dayPicker.setOnValueChangedListener { _, _, newVal: Int ->
            userBirthDay = newVal
            binding.npMonth.maxValue = calcMaxMonth()
            dayPicker.maxValue = calcMaxDay()
            binding.btnNextStep.isEnabled = nextBtnIsEnabled
            updateAge()
        }
    }

    private fun setupMonthPicker() {
        val monthPicker = binding.npMonth
        monthPicker.minValue = 0
        monthPicker.maxValue = calcMaxMonth()
        monthPicker.wrapSelectorWheel = false
        monthPicker.displayedValues = monthPicker.resources.getStringArray(R.array.months)
        monthPicker.setOnValueChangedListener { _, _, newVal: Int ->
            userBirthMonth = newVal
            binding.npDay.maxValue = calcMaxDay()
            monthPicker.maxValue = calcMaxMonth()
            binding.btnNextStep.isEnabled = nextBtnIsEnabled
            updateAge()
        }
    }

    private fun setupYearPicker() {
        val yearPicker = binding.npYear
        yearPicker.minValue = calcMinYear()
        yearPicker.maxValue = calcMaxYear()
        // Defaults one year below the newest, so calcMaxMonth returns DECEMBER and the starting
        // month and day wheels are not capped by today's date.
        yearPicker.value = yearPicker.maxValue - 1
        yearPicker.wrapSelectorWheel = false
        yearPicker.setOnValueChangedListener { _, _, newVal: Int ->
            userBirthYear = newVal
            // The month cap is recomputed before the day cap, since calcMaxDay checks whether the
            // month equals calcMaxMonth and a lowered month maximum may have clamped the month
            // value. Example: moving from the year before to the newest year caps the month at
            // today's month and, if that month is selected, the day at today's day.
            binding.npMonth.maxValue = calcMaxMonth()
            binding.npDay.maxValue = calcMaxDay()
            binding.btnNextStep.isEnabled = nextBtnIsEnabled
            updateAge()
        }
    }

    /**
     * Builds day labels "1".."N+1" for a month of N days and returns N as the picker max. This
     * picker's minValue defaults to 1, so value d shows label "d" and the last label is never
     * reached (February of a common year: 29 labels, returns 28, days 1 to 28).
     */
    private fun calcDaysInMonth(month: Int, year: Int): Int {
        val cal = Calendar.getInstance()
        // Day is set to 1 before the month so that a current day past the target month's length,
        // say the 31st when setting February, does not roll the calendar into the next month
        // before getActualMaximum is read.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.YEAR, year)
        val daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val values = mutableListOf<String>()
        for (i in 0..daysInMonth) values.add((i + 1).toString())
        val dayPicker = binding.npDay
        // The value is clamped to the new maximum before the labels change; moving from day 31 to
        // a 30-day month drops the value to 30.
        if (dayPicker.value > values.size - 1) {
            dayPicker.value = values.size - 1
        }
        dayPicker.displayedValues = values.toTypedArray()
        return values.size - 1
    }

    private fun calcMaxDay(): Int {
        val calendar = Calendar.getInstance()
        // Only the newest year combined with the current month is capped at today's day of month;
        // that branch leaves displayedValues as calcDaysInMonth last set them.
        return if (binding.npYear.value == calcMaxYear() && binding.npMonth.value == calcMaxMonth()) {
            calendar.get(Calendar.DAY_OF_MONTH)
        } else {
            calcDaysInMonth(binding.npMonth.value, binding.npYear.value)
        }
    }

    private fun calcMaxMonth(): Int {
        return if (binding.npYear.value == calcMaxYear()) {
            // Today's 0-based month, so in the newest year later months cannot be picked; any
            // other year allows 0 to 11.
            Calendar.getInstance().get(Calendar.MONTH)
        } else {
            Calendar.DECEMBER
        }
    }

    /**
     * With current year Y the year wheel covers Y-90 to Y-18.
     */
    private fun calcMinYear(): Int = Calendar.getInstance().get(Calendar.YEAR) - 90

    private fun calcMaxYear(): Int = Calendar.getInstance().get(Calendar.YEAR) - 18

    private fun updateAge() {
        // Uses the same picker values that the next tap copies, so the shown age matches the
        // submitted date.
        val age = getSelectedDate().age
        binding.tvEnterUserAgeAge.text = getString(R.string.reg_birthdate_age, age)
    }

    private fun getSelectedDate(): Date {
        val day = binding.npDay.value
        val month = binding.npMonth.value
        val year = binding.npYear.value
        // The wheel month is already 0-based and goes straight into Calendar.MONTH; the time of
        // day comes from the current moment.
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }.time
    }

    private fun registerUser(captcha: String? = null) {
        // Every error branch dismisses this loader; on success it is dismissed only in
        // updateConfig's callbacks, which run only when the response carries data.
        showHeartLoader()
        postRegisterData(captcha,
                onSuccess = {
                    sendOnboardingStepEventWithParams("User age", hashMapOf("success" to Unit), "Register")

                    onboardLocalStepsManager.updateOnboardPhase(OnboardPhase.PREFERENCES)
                    it.data?.run {
                        saveToken(this)
                        updateConfig()
                    }
                },
                onServerError = {
                    dismissHeartLoader()
                    val errorStatResultString = context?.getLocalizedString(it.textRes, Locale.US) ?: ""
                    sendUserRegisterError(errorStatResultString)
                    if (!isAdded) return@postRegisterData

                    if (it is AuthRegError.Captcha) {
                        // The answer comes back through onCaptchaEntered, which calls registerUser
                        // again with it as captchaCode.
                        val captchaDialog = CaptchaDialogFragment.newInstance()
                        captchaDialog.show(childFragmentManager, "captcha")
                    } else {
                        binding.tvRegisterError.text = getString(it.textRes)
                    }
                },
                onError = {
                    dismissHeartLoader()
                    sendUserRegisterError("network error")
                    showStyledToastError(R.string.new_registration_error_reg)
                }
        )
    }

    /**
     * Adapts AuthRegRawCallback's three outcomes to the lambdas: a parsed response, a
     * server-reported AuthRegError, or a transport failure.
     */
    private fun postRegisterData(captcha: String?, onSuccess: (AuthExternalResponse) -> Unit, onServerError: (AuthRegError) -> Unit, onError: () -> Unit) {
        val body = userRegisterData.toRegisterMapValues(captcha)
        val userAgent = Fotostrana.getUserAgentDeviceInfo()
        retrofitManager.oldApi.authExternalRaw(body, userAgent, null).enqueue(object : AuthRegRawCallback<AuthExternalResponse>() {
            override fun onSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>, resultObject: AuthExternalResponse) {
                onSuccess(resultObject)
            }

            override fun onServerError(call: Call<ResponseBody>, response: Response<ResponseBody>, serverError: AuthRegError) {
                onServerError(serverError)
            }

            override fun onError(call: Call<ResponseBody>, t: Throwable) {
                onError()
            }
        })
    }

    /**
     * Fixed fields go into every request; name, gender, birth date parts and captcha are added
     * only when non-null, and utmSource only when not blank. Example: day 5, wheel month 2, year
     * Y-20 is sent as userBirthDay=5, userBirthMonth=3, userBirthYear=Y-20.
     */
    private fun UserRegisterData.toRegisterMapValues(captcha: String?): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("clientId", "YOUR_CLIENT_ID")
            val trackId = SharedPrefs.getPersistInstance().get("trackId")
            put("trackId", trackId)
            put("responseType", RESPONSE_TYPE_TOKEN)
            put("type", "9")
            put("rlUserId", DeviceId.getId())
            put("skipAccountConfirmation", true.toString())
            val currentLocale = LocaleManager.getLocalePrefs()
            put("locale", currentLocale)
            name?.let { put("userName", it) }
            gender?.let { put("userSex", it) }
            dayOfBirth?.let { put("userBirthDay", it.toString()) }
            // The month picker is 0-based, the API expects 1-based months
            monthOfBirth?.let { put("userBirthMonth", (it + 1).toString()) }
            yearOfBirth?.let { put("userBirthYear", it.toString()) }

            captcha?.let {
                put("captchaCode", it)
            }

            installRefUtil.utmSource?.let {
                if (it.isNotNullAndBlank()) put("utmSource", it)
            }
        }
    }

    private fun saveToken(data: AuthExternalResponse.AuthExternalData) {
        // The user id is passed as a string; rl_user_id and rl_password go to
        // SharedPrefs.getInstance(), whereas trackId is read from the persistent instance.
        loginManager.signup(data.accessToken, data.userId.toString(), data.isSignUp)
        with(SharedPrefs.getInstance()) {
            set("rl_user_id", data.rlUserId)
            set("rl_password", data.rlPassword)
        }
    }

    /**
     * A null input is passed through, so the repeated request simply has no captchaCode field.
     */
    override fun onCaptchaEntered(input: String?, requestCode: Int?) {
        registerUser(input)
    }

    private fun sendUserRegisterError(message: String) {
        // Errors are reported under the same step name and group as the success event in
        // registerUser.
        sendOnboardingStepEventWithParams("User age", hashMapOf("error" to message), "Register")
    }

    private fun updateConfig() {
        // Both callbacks dismiss the loader started in registerUser; on error the user stays here,
        // and the next tap repeats the whole registration request.
        configManager.loadConfig(object : ConfigManager.Callback {
            override fun onLoaded(config: WebAppConfig, configMeta: WebAppConfigResponse.Meta?) {
                dismissHeartLoader()
                navigateNextToScreen()
            }

            override fun onError() {
                dismissHeartLoader()
                showStyledToast(R.string.network_error)
            }
        })
    }

    private fun navigateNextToScreen() {
        // With a null gender nothing happens, so the screen stays in place after the loader
        // closes. Otherwise the gender and the age of the selected date are stored in
        // onboardLocalStepsManager and userRegisterData travels to the next step under
        // arg_user_data.
        userRegisterData.gender?.let {
            onboardLocalStepsManager.updateUserGender(it)
            onboardLocalStepsManager.updateUserAge(getSelectedDate().age)
            openNextStep(true, putStepInfoToBundle = { args: Bundle ->
                args.putParcelable("arg_user_data", userRegisterData)
                return@openNextStep args
            })
        }
    }

    @Suppress("unused")
    private fun reportUserProperties(config: WebAppConfig?) {
        val attributes = hashMapOf<String, Any?>()

        config?.let { webAppConfig ->
            attributes["fs_user_is_simple"] = webAppConfig.isIs_simple_fs
            if (webAppConfig.getSettings() != null && webAppConfig.getSettings().locale != null) {
                val currentLocale = webAppConfig.getSettings().locale
                attributes["locale_fs"] = currentLocale
            }
        }

        attributes["fs_app_is_huawei"] = BuildConfig.YANDEX_PROFILE_IS_HUAWEI

        val installFlavor = "rustore"
        attributes["fs_app_flavor"] = installFlavor

        val installFlavorFirst = SharedPrefs.getPersistInstance().get("install_flavor", null)
        if (installFlavorFirst == null) {
            SharedPrefs.getPersistInstance().set("install_flavor", installFlavor)
        }

        val firstInstallFlavor = installFlavorFirst ?: installFlavor
        attributes["fs_app_install_flavor"] = firstInstallFlavor

        val deviceLocale = LocaleManager.getLocaleDefault()
        attributes["locale_device"] = deviceLocale

        if (TrafficOverflowStorage.getSource() != null) {
            attributes["traffic_overflow_source"] = TrafficOverflowStorage.getSource()
        }

        Fotostrana.getStatManager().metricaReportUserProperties(attributes)
    }

    override val stepTag: String get() = TAG
}
