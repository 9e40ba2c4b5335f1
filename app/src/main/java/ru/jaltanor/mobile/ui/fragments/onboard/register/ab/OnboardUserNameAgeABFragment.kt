/*
 * Collects a display name and an age on one onboarding step, turns the age into a birth date, and
 * registers the account with the external-auth endpoint. Text watchers on both fields keep
 * userName and userAge valid or null, and the next button is enabled only while both are set. A
 * click copies these values into userRegisterData and starts the request. Success stores the
 * returned credentials, reloads the web config and then opens the next step. A captcha error shows
 * a dialog whose input re-sends the same request with the captcha code added.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register.ab

import android.os.Bundle
import android.text.Editable
import androidx.core.widget.addTextChangedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.focus
import ru.jaltanor.mobile._new.core.extensions.getLocalizedString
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
import ru.jaltanor.mobile.databinding.FragmentOnboardUserNameAgeAbBinding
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

class OnboardUserNameAgeABFragment : BaseBindingOnboardFragment<FragmentOnboardUserNameAgeAbBinding>(R.layout.fragment_onboard_user_name_age_ab), CaptchaDialogFragment.DialogListener {

    override val binding by viewBinding(FragmentOnboardUserNameAgeAbBinding::bind)

    @Inject
    lateinit var retrofitManager: RetrofitManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var installRefUtil: InstallRefUtil

    @Inject
    lateinit var abTestManager: ABTestManager

    @Inject
    lateinit var adManager: FsAdManager

    @Inject
    lateinit var trackerIdentifierReporter: TrackerIdentifierReporter

    /**
     * userName and userAge are null whenever the field's current text is invalid, so btnEnabled
     * always reflects the latest edit.
     */
    private var userName: String? = null
    private var userAge: Int? = null
    private var userBirthDay: Int? = null
    private var userBirthMonth: Int? = null
    private var userBirthYear: Int? = null
    /**
     * Set from the fragment arguments in initViews, then replaced by a copy holding the entered
     * values on each button click. Later requests and the next step both read this copy.
     */
    private lateinit var userRegisterData: UserRegisterData

    /**
     * Both conditions are needed because each text watcher updates only its own field's state
     * before re-checking the button.
     */
    private val btnEnabled: Boolean get() = userAge != null && !userName.isNullOrBlank()

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Two step events are sent because this screen covers both the name step and the age step.
        sendOnboardingStepEvent("User name")
        sendOnboardingStepEvent("User age")
    }

    override fun initViews() {
        // Must run before the click handler can fire, since the handler and navigateNextToScreen
        // both read this lateinit property.
        userRegisterData = extractUserRegisterData(arguments)

        binding.tvUserNameTitle.setFsSpan(R.string.onboard_user_name_title)
        binding.tvEnterUserAgeTitle.setFsSpan(R.string.onboard_user_age_ab_title)

        binding.etUserName.addTextChangedListener(afterTextChanged = ::validateNameAndSetupData)
        binding.etAge.addTextChangedListener(afterTextChanged = ::validateAgeAndSetupData)
        // Starts disabled because no watcher has run yet and both values are still null.
        binding.btnNextStep.isEnabled = false
        binding.btnNextStep.setOnClickListener {
            LayoutTools.hideKeyboard(requireActivity())
            // The entered values reach the request only here, so edits made after a click are not
            // sent until the next click.
            userRegisterData = userRegisterData.copy(
                name = userName,
                dayOfBirth = userBirthDay,
                monthOfBirth = userBirthMonth,
                yearOfBirth = userBirthYear,
            )
            registerUser()
            // These events are sent as soon as the request is queued, whatever the registration
            // result.
            Fotostrana.getStatManager().metricaTrafficEvent("Reg_NameEntered")
            Fotostrana.getStatManager().metricaTrafficEvent("Reg_BirthdayEntered")
        }

        binding.etUserName.focus()
    }

    private fun validateAgeAndSetupData(editable: Editable?) {
        val ageInt = editable?.toString()?.toIntOrNull()
        // The range is inclusive. An empty field, text that is not a number, 17 or 91 all clear
        // userAge and show the error.
        if (ageInt != null && ageInt in 18..90) {
            userAge = ageInt
            // Birth date is derived from the server's current date minus the entered age
            ServerDateInterceptor.serverCalendar.also { cal ->
                cal.add(Calendar.YEAR, -ageInt)
                // Month is zero-based as in Calendar. If the server calendar reads day 15, month
                // index 2 and year Y, an age of 30 stores 15, 2 and Y−30.
                userBirthDay = cal[Calendar.DAY_OF_MONTH]
                userBirthMonth = cal[Calendar.MONTH]
                userBirthYear = cal[Calendar.YEAR]
            }
            binding.tilAge.error = null
            binding.btnNextStep.isEnabled = btnEnabled
        } else {
            userAge = null
            binding.tilAge.error = getString(R.string.onboard_user_age_ab_error)
            binding.btnNextStep.isEnabled = btnEnabled
        }
    }

    private fun validateNameAndSetupData(editable: Editable?) {
        val userNameStr = editable?.toString()
        // Whitespace-only input counts as empty. A valid name is stored as typed, without
        // trimming.
        if (!userNameStr.isNullOrBlank()) {
            userName = userNameStr
            binding.tilName.error = null
            binding.btnNextStep.isEnabled = btnEnabled
        } else {
            userName = null
            binding.tilName.error = getString(R.string.onboard_user_name_ab_error)
            binding.btnNextStep.isEnabled = btnEnabled
        }
    }

    /**
     * The captcha is null on the first attempt. It is non-null only when this is called again from
     * onCaptchaEntered.
     */
    private fun registerUser(captcha: String? = null) {
        showHeartLoader()
        // The loader shown above is dismissed by the error branches here or by the config
        // callbacks in updateConfig.
        postRegisterData(captcha,
                successAction = { registerInfo ->
                    sendOnboardingStepEventWithParams("User name age", hashMapOf("success" to Unit), "Register")

                    onboardLocalStepsManager.updateOnboardPhase(OnboardPhase.PREFERENCES)

                    registerInfo.data?.let {
                        // Credentials must be saved before updateConfig, so the config load
                        // happens after signup.
                        saveToken(it)
                        updateConfig()
                    }
                },
                serverErrorAction = { serverError ->
                    dismissHeartLoader()
                    if (!isAdded) return@postRegisterData

                    sendUserRegisterError(requireContext().getLocalizedString(serverError.textRes, Locale.US))

                    if (serverError is AuthRegError.Captcha) {
                        // The dialog reports back through onCaptchaEntered, which repeats the
                        // whole registration with the entered code.
                        CaptchaDialogFragment.newInstance().show(childFragmentManager, "captcha")
                    } else {
                        // The analytics text uses Locale.US so reports stay comparable, while this
                        // toast uses the current locale.
                        showStyledToastError(getString(serverError.textRes))
                    }
                },
                errorAction = {
                    dismissHeartLoader()
                    sendUserRegisterError("network error")
                    showStyledToastError(R.string.new_registration_error_reg)
                })
    }

    /**
     * Only forwards the three callback outcomes to the lambdas. All UI handling stays in
     * registerUser.
     */
    private fun postRegisterData(captcha: String?, successAction: (AuthExternalResponse) -> Unit, serverErrorAction: (AuthRegError) -> Unit, errorAction: () -> Unit) {
        val userDataMap = userRegisterData.toRegisterMapValues(captcha)
        retrofitManager.oldApi.authExternalRaw(userDataMap, Fotostrana.getUserAgentDeviceInfo(), null)
                .enqueue(object : AuthRegRawCallback<AuthExternalResponse>() {
                    override fun onSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>,
                                           resultObject: AuthExternalResponse) {
                        successAction(resultObject)
                    }

                    override fun onServerError(call: Call<ResponseBody>, response: Response<ResponseBody>,
                                               serverError: AuthRegError) {
                        serverErrorAction(serverError)
                    }

                    override fun onError(call: Call<ResponseBody>, t: Throwable) {
                        errorAction()
                    }
                })
    }


    /**
     * Builds the form fields for authExternalRaw. Values that are null, such as a missing name,
     * gender or birth date part, are left out of the map instead of being sent empty.
     */
    private fun UserRegisterData.toRegisterMapValues(captcha: String?): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("clientId", "YOUR_CLIENT_ID")
            // The track id is read from the persistent preferences instance, not the regular one
            // used in saveToken.
            put("trackId", SharedPrefs.getPersistInstance().get(SharedPrefs.KEY_TRACK_ID))
            put("responseType", RESPONSE_TYPE_TOKEN)
            put("type", "9")
            put("rlUserId", DeviceId.getId())
            put("skipAccountConfirmation", "true")

            put("locale", LocaleManager.getLocalePrefs())

            name?.let { put("userName", it) }
            gender?.let { put("userSex", it) }
            dayOfBirth?.let { put("userBirthDay", it.toString()) }
            // Month is stored zero-based, the server expects it one-based
            monthOfBirth?.let { put("userBirthMonth", (it + 1).toString()) }
            yearOfBirth?.let { put("userBirthYear", it.toString()) }
            // Present only on retries from the captcha dialog.
            captcha?.let { put("captchaCode", it) }

            // A blank UTM source is treated like a missing one and is not sent.
            installRefUtil.utmSource?.takeIf { it.isNotNullAndBlank() }?.let {
                put("utmSource", it)
            }
        }
    }

    private fun saveToken(data: AuthExternalResponse.AuthExternalData) {
        // The numeric user id is passed as a string. isSignUp comes straight from the server
        // response.
        loginManager.signup(data.accessToken, data.userId.toString(), data.isSignUp)
        SharedPrefs.getInstance().apply {
            set("rl_user_id", data.rlUserId)
            set("rl_password", data.rlPassword)
        }
    }

    override fun onCaptchaEntered(input: String?, requestCode: Int?) {
        // The same userRegisterData is sent again, so the name and birth date match the failed
        // attempt.
        registerUser(input)
    }

    override val stepTag: String get() = TAG

    /**
     * A null message is sent as an empty error string.
     */
    private fun sendUserRegisterError(message: String?) {
        sendOnboardingStepEventWithParams("User name age", hashMapOf("error" to message.orEmpty()), "Register")
    }

    /**
     * Loads the config only after a successful signup. Navigation waits for it to load, and a
     * failure leaves the user on this screen with a toast.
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
     * Navigation happens only when the arguments supplied a gender. The age is saved only if it is
     * still set.
     */
    private fun navigateNextToScreen() {
        val gender = userRegisterData.gender
        if (gender != null) {
            onboardLocalStepsManager.updateUserGender(gender)
            userAge?.let { onboardLocalStepsManager.updateUserAge(it) }

            // The next step receives the registered data under "arg_user_data", including the name
            // and birth date entered here.
            openNextStep(true) { bundle: Bundle ->
                bundle.apply { putParcelable("arg_user_data", userRegisterData) }
            }
        }
    }

    private fun reportUserProperties(config: WebAppConfig?) {
        val map = HashMap<String, Any>()
        if (config != null) {
            map["fs_user_is_simple"] = config.isIs_simple_fs
            if (config.getSettings() != null && config.getSettings().getLocale() != null) {
                val localeFs = config.getSettings().getLocale()
                map["locale_fs"] = localeFs
            }
        }
        val isHuawei: Boolean = BuildConfig.YANDEX_PROFILE_IS_HUAWEI
        map["fs_app_is_huawei"] = isHuawei

        val flavor = BuildConfig.FLAVOR
        map["fs_app_flavor"] = flavor
        var installFlavor = SharedPrefs.getPersistInstance()["install_flavor", null]
        if (installFlavor == null) {
            // значит это будет первый запуск, устанавливаем текущее значение как flavor установки и принимаем его на все время
            installFlavor = BuildConfig.FLAVOR
            SharedPrefs.getPersistInstance()["install_flavor"] = installFlavor
        }
        map["fs_app_install_flavor"] = installFlavor

        val locale = LocaleManager.getLocaleDefault()
        map["locale_device"] = locale

        if (TrafficOverflowStorage.getSource() != null) {
            map["traffic_overflow_source"] = TrafficOverflowStorage.getSource()
        }
        Fotostrana.getStatManager().metricaReportUserProperties(map)
    }

    companion object {
        private const val RESPONSE_TYPE_TOKEN = "token"

        /**
         * Returned as stepTag, so it identifies this step to the base onboarding fragment.
         */
        const val TAG = "OnboardUserNameAgeABFragment"

        /**
         * The bundle must hold the data that extractUserRegisterData reads in initViews.
         */
        fun newInstance(bundle: Bundle): OnboardUserNameAgeABFragment = OnboardUserNameAgeABFragment().apply {
            arguments = bundle
        }
    }

}
