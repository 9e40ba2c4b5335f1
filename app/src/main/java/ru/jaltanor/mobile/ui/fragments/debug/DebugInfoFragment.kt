/*
 * Builds a read-only text dump of diagnostics for a debug screen. It covers flavor, registration
 * date, session user id and token, the stored "rl_" credentials, user agent, API and web domains,
 * stage number, and A/B test groups. Each test is matched against its local definition, followed
 * by cookies and utm values. Injection runs in onCreate, the views are looked up in onCreateView,
 * and fillDebugInfo runs in onViewCreated. The first part is written to the text view at once. A
 * Firebase Remote Config section is appended later, once the installation token callback fires.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import java.util.Locale

import javax.inject.Inject

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.CookieWrapperManager
import ru.jaltanor.mobile.managers.FsFlavor
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment
import ru.jaltanor.mobile.utils.DateTime
import ru.jaltanor.mobile.utils.SharedPrefs

class DebugInfoFragment : BaseFragment() {
    /**
     * This is set in onCreateView. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvDebug: TextView
    private lateinit var btnCopy: Button

    /**
     * These fields are filled by the inject call in onCreate and are read by fillDebugInfo, which
     * runs after the view is created.
     */
    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var abTestManager: ABTestManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var cookieWrapperManager: CookieWrapperManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every injected field is set before any later
        // lifecycle step uses it.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_debug_info, container, false)
        tvDebug = view.findViewById(R.id.tvDebug)
        btnCopy = view.findViewById(R.id.btnCopy)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fillDebugInfo()
    }

    private fun fillDebugInfo() {
        // Both keys come from the regular SharedPrefs instance. utm_campaign further down is read
        // from the persistent instance instead.
        val userId: String? = SharedPrefs.getInstance().getString("rl_user_id")
        val password: String? = SharedPrefs.getInstance().getString("rl_password")
        val sb = StringBuilder()
        val dt: String = DateTime.timestampToDateTime(UserInfoManager.getInstance().registeredTime)

        sb.append("Flavor: ").append(FsFlavor.getCurrent().flavorName.uppercase(Locale.getDefault())).append("\n")
        sb.append("RegDate: ").append(dt).append("\n")
        sb.append("UserId: ").append(FsOapiSession.getInstance().getUserId()).append("\n")
        sb.append("UserToken: ").append(FsOapiSession.getInstance().getToken()).append("\n")
        sb.append("RL User: ").append(userId).append("\n")
        sb.append("RL Password: ").append(password).append("\n")
        sb.append("UserAgent:").append(Fotostrana.userAgent).append("\n")
        sb.append("RetrofitUrl: ").append(Fotostrana.getFsDomainForApi(null)).append("\n")
        val stageNumber = Fotostrana.getOapiStageNumber()
        // The Stage line is written only when the stage number is neither null nor empty.
        if (!TextUtils.isEmpty(stageNumber)) {
            sb.append("Stage: ").append(stageNumber).append("\n")
        }
        sb.append("WebUrl: https://").append(Fotostrana.getWebviewDomain()).append("\n")
        val config = configManager.config
        // A null config or a null ab_tests list skips the whole A/B section, including its
        // separators.
        val abTests = if (config != null) config.ab_tests else null
        if (abTests != null) {
            // The escaped backslash gives the literal text A\B tests.
            sb.append("A\\B tests:")
            for (bTest in abTests) {
                sb.append("\n=======\nTest: ").append(bTest.test_id).append("/").append(
                    bTest.test_title
                )
                    .append("\nGroup: ").append(bTest.user_group).append("/")
                    .append(bTest.user_group_name).append("\n")
                // Tests with no local definition get no Flavors line. An empty flavor list prints
                // ALL. Otherwise the names are joined and upper-cased, so flavors named a and b
                // print "A, B".
                val fsTest = abTestManager.findLocalById(bTest.test_id)
                if (fsTest != null) {
                    sb.append("Flavors: ").append(
                        if (fsTest.useForFlavors.isEmpty()) "ALL" else fsTest.useForFlavors
                            .joinToString(", ") { obj: FsFlavor -> obj.flavorName }
                            .uppercase(Locale.getDefault()))
                }
            }
            sb.append("\n=======\n")
        }
        // A null cookie string is appended as the text null.
        val cookies: String? = cookieWrapperManager.cookies
        sb.append("Cookies:\n")
            .append(Fotostrana.getUrlForCookies()).append("\n")
        sb.append(cookies)
        sb.append("\nTraffic:\n")
        // The second argument is the fallback passed to SharedPrefs when the key is missing.
        sb.append("utm_source: ")
            .append(SharedPrefs.getInstance()["keyUtmSource", ""]).append("\n")
        sb.append("utm_campaign: ")
            .append(SharedPrefs.getPersistInstance()["campaignId", ""]).append(
                "\n"
            )
        // The synchronous part is shown now. The callback below appends after it, so Remote Config
        // always ends up last.
        tvDebug.text = sb
        // Inside the callback a new local builder shadows the outer one, and only its text is
        // appended to the view.
        remoteConfig.getInstallationToken { fcmToken: String ->
            val sb = StringBuilder("\n=== Firebase Remote Config ===\n").append("= Token =\n")
                .append(fcmToken).append("\n")
                .append("= Params =\n")
            // An empty parameter map prints "No params". Otherwise each entry becomes its own
            // "key: value" line.
            if (remoteConfig.getAll().isEmpty()) {
                sb.append("No params")
            } else {
                sb.append(remoteConfig.getAll().entries.joinToString("\n") { entry -> "${entry.key}: ${entry.value}" })
            }
            tvDebug.append(sb.toString())
        }
    }
}
