/*
 * Collects the user's age on an onboarding screen, turns it into a birth date and sends a
 * registration request built from the UserRegisterData in the arguments plus those date fields.
 * Each text change runs validateAndSetupData, which stores the age and the birth day, month and
 * year and turns the next button on or off; the button copies them into userRegisterData and calls
 * registerUser. registerUser goes through postRegisterData, whose three callbacks lead to a token
 * save and config reload on success, a captcha dialog or inline error on a server error, or a
 * toast on a network failure. A successful config load opens the next step as the new root.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register.ab

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.getLocalizedString
import ru.jaltanor.mobile._new.core.extensions.focus
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.identification.DeviceId
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil
import ru.jaltanor.mobile._new.data.remote.model.UserRegisterData
import ru.jaltanor.mobile.api.interceptors.ServerDateInterceptor
import ru.jaltanor.mobile.api.oapi.AuthRegRawCallback
import ru.jaltanor.mobile.api.oapi.error.AuthRegError
import ru.jaltanor.mobile.api.response.AuthExternalResponse
import ru.jaltanor.mobile.api.response.WebAppConfigResponse
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.databinding.FragmentOnboardUserAgeAbBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.LoginManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.managers.language.LocaleManager
import ru.jaltanor.mobile.managers.onboard.OnboardPhase
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.TrafficOverflowStorage
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * Implements CaptchaDialogFragment.DialogListener so that a captcha typed into the child dialog
 * comes back through onCaptchaEntered and retries registration.
 */
class OnboardUserAgeABFragment :
    BaseBindingOnboardFragment<FragmentOnboardUserAgeAbBinding>(R.layout.fragment_onboard_user_age_ab),
    CaptchaDialogFragment.DialogListener {

    companion object {
        const val TAG = "OnboardUserAgeABFragment"

        /**
         * Sent as the responseType form value in every registration request.
         */
        private const val RESPONSE_TYPE_TOKEN = "token"

        /**
         * The bundle must hold the data that extractUserRegisterData reads in initViews, since
         * userRegisterData is lateinit and is only set there.
         */
        fun newInstance(bundle: Bundle): OnboardUserAgeABFragment {
            return OnboardUserAgeABFragment().apply {
                arguments = bundle
            }
        }
    }

    override val binding: FragmentOnboardUserAgeAbBinding by viewBinding(FragmentOnboardUserAgeAbBinding::bind)

    @Inject
    lateinit var abTestManager: ABTestManager

    @Inject
    lateinit var adManager: FsAdManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var installRefUtil: InstallRefUtil

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var retrofitManager: RetrofitManager

    @Inject
    lateinit var trackerIdentifierReporter: TrackerIdentifierReporter

    /**
     * All four stay null until a valid age is typed, and they keep the last valid values when the
     * text later becomes invalid.
     */
    private var userAge: Int? = null
    private var userBirthDay: Int? = null
    private var userBirthMonth: Int? = null
    private var userBirthYear: Int? = null
    private lateinit var userRegisterData: UserRegisterData

    override val stepTag: String
        get() = TAG

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendOnboardingStepEvent("User age")
    }

    override fun initViews() {
        // Must run before any click or registration call, because every later step reads or copies
        // this lateinit field.
        userRegisterData = extractUserRegisterData(arguments)

        binding.tvEnterUserAgeTitle.setFsSpan(R.string.onboard_user_age_ab_title)

        binding.etAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validateAndSetupData(s)
            }
        })
        // Starts disabled so that a request cannot go out before validateAndSetupData has filled
        // in the birth date.
        binding.btnNextStep.isEnabled = false
        binding.btnNextStep.setOnClickListener {
            LayoutTools.hideKeyboard(requireActivity())
            // The copy replaces the stored data, so a captcha retry sends the same birth date
            // without a second click.
            userRegisterData = userRegisterData.copy(
                dayOfBirth = userBirthDay,
                monthOfBirth = userBirthMonth,
                yearOfBirth = userBirthYear,
            )
            registerUser()
            Fotostrana.getStatManager().metricaTrafficEvent("Reg_BirthdayEntered")
        }
        binding.etAge.focus()

        // Filling the field fires the TextWatcher, so dev builds start with a valid age and the
        // button already enabled.
        if (BuildConfig.DEV_BUILD) {
            binding.etAge.setText("30")
        }
    }

    /**
     * Accepts ages 18 to 90 inclusive. Text that is empty or not a number makes toIntOrNull return
     * null, which reaches the run branch; "17" or "91" reach the error branch. In both cases the
     * same error text is shown and the button is disabled.
     */
    private fun validateAndSetupData(it: Editable?) {
        it?.toString()?.toIntOrNull()?.let { age ->

            if (age !in 18..90) {
                binding.tilAge.error =
                    getString(R.string.onboard_user_age_ab_error)
                binding.btnNextStep.isEnabled = false
            } else {
                userAge = age

                // Birth date is derived from the server date minus the entered age
                val birthDayCalendar: Calendar = ServerDateInterceptor.serverCalendar
                // The day and month stay those of the server calendar and only the year moves
                // back, so entering 30 gives a year thirty below the server's current year.
                birthDayCalendar.add(Calendar.YEAR, -age)

                userBirthDay = birthDayCalendar.get(Calendar.DAY_OF_MONTH)
                // Calendar.MONTH is zero-based; toRegisterMapValues adds one before sending.
                userBirthMonth = birthDayCalendar.get(Calendar.MONTH)
                userBirthYear = birthDayCalendar.get(Calendar.YEAR)
                binding.tilAge.error = null
                binding.btnNextStep.isEnabled = true
            }
        } ?: run {
            binding.tilAge.error = getString(R.string.onboard_user_age_ab_error)
            binding.btnNextStep.isEnabled = false
        }
    }

    /**
     * captcha is null on the first attempt and holds the code from the dialog on a retry. The
     * loader shown here is dismissed by updateConfig on success or by the error callbacks.
     */
    private fun registerUser(captcha: String? = null) {
        showHeartLoader()
        postRegisterData(
            captcha,
            onSuccess = { registerInfo ->
                sendOnboardingStepEventWithParams("User age", hashMapOf("success" to Unit), "Register")
                onboardLocalStepsManager.updateOnboardPhase(OnboardPhase.PREFERENCES)
                registerInfo.data?.let {
                    // The token has to be saved before updateConfig, so the config request runs
                    // for the newly signed-up user.
                    saveToken(it)
                    updateConfig()
                }
            },
            onServerError = { serverError ->
                dismissHeartLoader()
                if (!isAdded) return@postRegisterData
                sendUserRegisterError(requireContext().getLocalizedString(serverError.textRes, Locale.US))
                if (serverError is AuthRegError.Captcha) {
                    // The dialog answers through onCaptchaEntered, which calls registerUser again
                    // with the entered code.
                    CaptchaDialogFragment.newInstance()
                        .show(childFragmentManager, "captcha")
                } else {
                    // Other server errors appear under the age field, where the user can change
                    // the age and submit again.
                    binding.tilAge.error = getString(serverError.textRes)
                }
            },
            onError = {
                dismissHeartLoader()
                sendUserRegisterError("network error")
                showStyledToastError(R.string.new_registration_error_reg)
            },
        )
    }

    /**
     * Отправка данных на регистрацию пользователя. Результат вернет через callback
     *
     * @param captchaResponse Код капчи, полученный в [CaptchaDialogFragment]. Может быть null
     * @param onSuccess callback в случае успешной регистрации
     * @param onServerError callback для случая регистрации с пришедшей ошибкой от сервера
     * @param onError callback для случая регистрации с неизвестной ошибкой
     */
    private fun postRegisterData(
        captchaResponse: String?,
        onSuccess: (AuthExternalResponse) -> Unit,
        onServerError: (error: AuthRegError) -> Unit,
        onError: () -> Unit,
    ) {
        // Sends the form map and device info; AuthRegRawCallback splits the raw response into a
        // parsed success, a server error or a transport failure. The fragment's own lambdas are
        // then called for each case.
        retrofitManager.oldApi.authExternalRaw(
            userRegisterData.toRegisterMapValues(captchaResponse),
            Fotostrana.getUserAgentDeviceInfo(),
            null
        ).enqueue(object : AuthRegRawCallback<AuthExternalResponse>() {
            override fun onSuccess(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
                resultObject: AuthExternalResponse
            ) {
                onSuccess.invoke(resultObject)
            }

            override fun onServerError(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
                serverError: AuthRegError
            ) {
                onServerError.invoke(serverError)
            }

            override fun onError(call: Call<ResponseBody>, t: Throwable) {
                onError.invoke()
            }
        })
    }

    /**
     * Fixed keys are always present, while profile fields go in only when non-null. For example,
     * monthOfBirth 0 is sent as "1", and captchaCode is added only on a captcha retry.
     */
    private fun UserRegisterData.toRegisterMapValues(
        captchaCode: String?,
    ): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["clientId"] = "CLIENT_ID_PLACEHOLDER"
        // Reads the tracking id from persistent prefs, separate from the regular instance used in
        // saveToken.
        map["trackId"] = SharedPrefs.getPersistInstance().get(SharedPrefs.KEY_TRACK_ID)
        map["responseType"] = RESPONSE_TYPE_TOKEN
        map["type"] = "9"
        map["rlUserId"] = DeviceId.getId()
        map["skipAccountConfirmation"] = "true"
        map["locale"] = LocaleManager.getLocalePrefs()
        name?.let { map["userName"] = name }
        gender?.let { map["userSex"] = gender }
        dayOfBirth?.let { map["userBirthDay"] = dayOfBirth.toString() }
        // Calendar months are zero-based, the server expects 1..12
        monthOfBirth?.let { map["userBirthMonth"] = (monthOfBirth + 1).toString() }
        yearOfBirth?.let { map["userBirthYear"] = yearOfBirth.toString() }
        captchaCode?.let { map["captchaCode"] = captchaCode }
        val utmSource = installRefUtil.utmSource
        // utmSource goes out only when the install referrer gave a non-null value that passes
        // isNotNullAndBlank.
        if (utmSource != null && utmSource.isNotNullAndBlank()) {
            map["utmSource"] = utmSource
        }
        return map
    }

    /**
     * Signs in through loginManager and also stores the rl credentials from the response in shared
     * prefs.
     */
    private fun saveToken(data: AuthExternalResponse.AuthExternalData) {
        loginManager.signup(
            data.accessToken,
            data.userId.toString(),
            data.isSignUp
        )
        SharedPrefs.getInstance().apply {
            set("rl_user_id", data.rlUserId)
            set("rl_password", data.rlPassword)
        }
    }

    /**
     * requestCode is ignored; any captcha result restarts registration with the current
     * userRegisterData.
     */
    override fun onCaptchaEntered(input: String?, requestCode: Int?) {
        registerUser(input)
    }

    private fun sendUserRegisterError(error: String) {
        sendOnboardingStepEventWithParams("User age",hashMapOf("error" to error), "Register")
    }

    /**
     * The loader stays visible until the config loads, and only a successful load moves the user
     * forward. A failure shows a toast and leaves the user on this screen.
     */
    private fun updateConfig() {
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

    /**
     * Navigation depends on gender: without it nothing opens. The age is saved only if it was set,
     * and the updated userRegisterData goes to the next step under "arg_user_data".
     */
    private fun navigateNextToScreen() {
        userRegisterData.gender?.let { gender ->
            onboardLocalStepsManager.updateUserGender(gender)
            userAge?.let { onboardLocalStepsManager.updateUserAge(it) }

            openNextStep(
                asRoot = true,
                putStepInfoToBundle = {
                    it.putParcelable("arg_user_data", userRegisterData)
                    it
                },
            )
        }
    }

    /**
     * Builds one map of user properties and reports it to the stat manager. Config-based entries
     * are added only when config is non-null, and the locale only when the settings hold one.
     */
    private fun reportUserProperties(config: WebAppConfig?) {
        val userProperties = HashMap<String, Any>()
        config?.let {
            userProperties["fs_user_is_simple"] = config.isIs_simple_fs
            val locale = config.settings?.locale
            if (locale != null) {
                userProperties["locale_fs"] = locale
            }
        }

        userProperties["fs_app_is_huawei"] = BuildConfig.YANDEX_PROFILE_IS_HUAWEI
        userProperties["fs_app_flavor"] = "rustore"
        // The first value stored under "install_flavor" is kept. When none exists yet, "rustore"
        // is written to persistent prefs and reported, so later calls read that stored value.
        userProperties["fs_app_install_flavor"] =
            SharedPrefs.getPersistInstance().get("install_flavor", null)
                ?: run {
                    SharedPrefs.getPersistInstance().set(
                        "install_flavor",
                        "rustore"
                    )
                    "rustore"
                }

        userProperties["locale_device"] = LocaleManager.getLocaleDefault()
        // Added only when TrafficOverflowStorage reports a non-null source.
        TrafficOverflowStorage.getSource()?.let {
            userProperties["traffic_overflow_source"] = it
        }
        Fotostrana.getStatManager().metricaReportUserProperties(userProperties)
    }
}
