/*
 * Builds the settings screen: it reads an item to open at once and a banned flag from the fragment
 * arguments, sets which rows are visible, and binds each row to a handler. Most handlers log a
 * statistics event and then open a web page or another activity. Row visibility depends on the
 * loaded config, the locale, the ban state and two answers that arrive later: ad consent and the
 * admin URL. The Listener must be resolved in onAttach before any click, because a banned user's
 * logout is passed to it. getAdminUrl fills adminUrl, which onAdminClick reads.
 */
package ru.jaltanor.mobile.ui.fragments.settings

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.copyToClipboard
import ru.jaltanor.mobile._new.core.extensions.enqueue
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setVisible
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.databinding.FragmentSettingsBinding
import ru.jaltanor.mobile.fsAd.AdmobConsent
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.language.LocaleManager
import ru.jaltanor.mobile.managers.language.LocaleRoutes
import ru.jaltanor.mobile.ui.activities.ProfileWebViewActivity
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.AccountDeletingActivity
import ru.jaltanor.mobile.ui.activities.settings.subscription.SubscriptionManageActivity
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.utils.IntentUtils
import ru.jaltanor.mobile.utils.StoreOpenFlavorUtil

/**
 * Create through newInstance so that both arguments are present in the bundle the lazy fields
 * read.
 */
class SettingsFragment :
    BaseBindingFragment<FragmentSettingsBinding>(R.layout.fragment_settings) {

    /**
     * Read once, on first access; it is null when there are no arguments or no such key, and then
     * initViews opens nothing.
     */
    private val openItemArg by lazy { arguments?.getString(BUNDLE_OPEN_ITEM) }
    /**
     * Falls back to false both when the key is missing and when arguments are null.
     */
    private val banned by lazy {
        arguments?.getBoolean(BUNDLE_BANNED, false) ?: false
    }
    override val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var retrofitManager: RetrofitManager
    /**
     * Stays null when neither host implements Listener in a non-dev build, so a banned user's
     * logout click then only logs its event.
     */
    private var listener: Listener? = null
    /**
     * Null until the getMyInfo response carries a non-blank value; onAdminClick does nothing while
     * it is null.
     */
    private var adminUrl: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val isDevBuild = BuildConfig.DEV_BUILD

        // The host activity takes precedence over the parent fragment.
        if (context is Listener) listener = context
        else when {
            parentFragment is Listener -> listener = parentFragment as Listener
            // In dev builds, a host that lacks Listener fails at attach time; other builds carry
            // on with a null listener.
            isDevBuild -> throw ClassCastException(
                "Activity/Fragment must implements " +
                    Listener::class.java
            )
            else -> listener = null
        }
    }

    override fun inject() = Fotostrana.getAppComponent().inject(this)

    override fun initViews() {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Settings\": \"Settings\"}")

        // Falls back to an empty string when the session has no user id.
        binding.tvUserId.text = FsOapiSession.getInstance().userId ?: ""
        binding.tvAppVersion.text = "3.1.1403-rustore"
        binding.tvDebug.setVisible(BuildConfig.DEV_BUILD)

        // An English-normalized locale gets the language picker instead of the notifications row;
        // every other locale gets the reverse.
        if (LocaleManager.isNormalizedEn()) {
            binding.tvLang.visible()
            binding.tvNotifications.gone()
        } else {
            binding.tvLang.gone()
            binding.tvNotifications.visible()
        }

        // This runs after the locale branch, so a banned user loses both rows whatever the locale.
        if (banned) {
            binding.tvLang.gone()
            binding.tvNotifications.gone()
            binding.tvDeleteAccount.gone()
        }

        // When any config threshold is above this build, the version text turns red and a store
        // button appears; otherwise a check icon is shown.
        if (isUpdateAvailable()) {
            binding.btnAppUpdate.visible()
            binding.tvAppVersionUpdate.visible()
            binding.tvAppVersion.setColor(R.color.text_red_settings)
            binding.ivAppActualVersion.gone()
            binding.btnAppUpdate.setOnClickListener { StoreOpenFlavorUtil.openStore(activity) }
        } else {
            binding.btnAppUpdate.gone()
            binding.tvAppVersionUpdate.gone()
            binding.ivAppActualVersion.visible()
            binding.tvAppVersion.setColor(R.color.fs_blue)
        }

        if (isFullVersionAvailable()) {
            binding.tvFullFS.visible()
            binding.tvFullFS.setOnClickListener { onFullFsClick() }
        } else {
            binding.tvFullFS.gone()
        }

        binding.tvHelp.setOnClickListener { onHelpClick() }
        binding.tvTerms.setOnClickListener { onTermsClick() }
        binding.tvPrivacy.setOnClickListener { onPrivacyClick() }
        binding.tvNotifications.setOnClickListener { onNotificationsClick() }
        binding.tvLegal.setOnClickListener { onLegalClick() }
        binding.mcvUserId.setOnClickListener { onUserIdClick() }
        binding.tvAdmin.setOnClickListener { onAdminClick() }
        binding.tvDebug.setOnClickListener { onDebugClick() }
        binding.tvLogout.setOnClickListener { onLogoutClick() }
        binding.tvLang.setOnClickListener { showLanguageDialog() }
        binding.tvDeleteAccount.setOnClickListener { onDeleteAccountClick() }
        binding.tvAdmobConsent.setOnClickListener { onAdmobConsentClick() }
        binding.tvSubscription.setOnClickListener { onSubscriptionClick() }

        // For example, "terms" opens the terms page at once, as if the row had been tapped;
        // openItem ignores unknown keys.
        if (!TextUtils.isEmpty(openItemArg)) openItem(openItemArg)
        showAdmobConsent()
        isUpdateAvailable()
        getAdminUrl()
    }

    private fun isFullVersionAvailable(): Boolean {
        // A config that is not loaded yet counts as unavailable, so the full-version row stays
        // hidden.
        val cfg = configManager.config
        return cfg != null && !cfg.isIs_simple_fs
    }

    private fun isUpdateAvailable(): Boolean {
        // A missing config or version entry becomes 0, which never exceeds 1403. For example,
        // recommended_update 1410 gives 1403 < 1410, which is true.
        val forcedUpdate = configManager.config?.app_versions?.forced_update ?: 0
        val recommendedUpdate = configManager.config?.app_versions?.recommended_update ?: 0
        val availableUpdate = configManager.config?.app_versions?.available_update ?: 0
        // 1403 is the version code of this build
        return 1403 < forcedUpdate || 1403 < recommendedUpdate || 1403 < availableUpdate
    }

    /**
     * The keys must match the strings callers pass to newInstance; every branch returns Unit.
     */
    private fun openItem(key: String?) = when (key) {
        "privacy" -> onPrivacyClick()
        "terms" -> onTermsClick()
        "help" -> onHelpClick()
        "notifications" -> onNotificationsClick()
        "legal" -> onLegalClick()
        "language" -> showLanguageDialog()
        else -> {}
    }

    private fun showAdmobConsent() {
        // The answer comes back through a callback, so the row is toggled inside withBindingSafe
        // rather than through binding directly.
        AdmobConsent.isRequired(activity) { required ->
            withBindingSafe {
                if (required) tvAdmobConsent.visible()
                else tvAdmobConsent.gone()
            }
        }
    }

    /**
     * Опциональная версия фс (полная версия)
     */
    private fun onFullFsClick() {
        // For user id 42, the URL is the API domain followed by /user/42/?force=1&from_webapp=1.
        val url = Fotostrana.getFsDomainForApi(false) +
            "/user/" + FsOapiSession.getInstance().userId + "/?force=1&from_webapp=1"

        // A null activity and a false result from browseUrl both end in the toast.
        if (!(activity?.let { IntentUtils.browseUrl(it, url) } ?: false)) {
            showToast(R.string.couldnt_start_browser)
        }
    }

    private fun onDebugClick() {
        activity?.let { startActivity(Intent(it, DebugSettingsNewActivity::class.java)) }
    }

    private fun onLogoutClick() {
        // A banned user's logout goes to the host through Listener, and everyone else goes through
        // startFullLogout; the event is logged in both cases.
        if (banned) listener?.onLogoutClick()
        else startFullLogout()

        Fotostrana.getStatManager().metricaEvent("view", "{\"Settings\": \"Click Logout\"}")
    }

    private fun onAdminClick() {
        // The full address is the cookie base URL followed by the relative path that getMyInfo
        // returned.
        if (adminUrl != null) startActivity(
            ProfileWebViewActivity.newIntent(
                context,
                Fotostrana.getUrlForCookies() + adminUrl,
                "Admin"
            )
        )
    }

    private fun onUserIdClick() {
        // Copies an empty string when there is no user id.
        context?.let { it.copyToClipboard(FsOapiSession.getInstance().userId ?: "") }
        Fotostrana.getStatManager().metricaEvent("view", "{\"Settings\": \"Click User Id\"}")
    }

    private fun onDeleteAccountClick() {
        Fotostrana.getStatManager().metricaEventUniversal(
            "view", "Settings", "Delete account",
            "Button click"
        )
        // newIntent can return null, and then no activity starts.
        AccountDeletingActivity.newIntent(context)?.let { startActivity(it) }
    }

    private fun onLegalClick() {
        // The legal, notifications, privacy, terms and help handlers all resolve a locale-specific
        // URL through LocaleRoutes and open it in ProfileWebViewActivity with their own toolbar
        // title.
        val url = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.LEGAL)
        val intent =
            ProfileWebViewActivity.newIntent(context, url, getString(R.string.legal_toolbar_title))
        Fotostrana.getStatManager().metricaEvent("view", "{\"Settings\": \"Click Legal\"}")

        startActivity(intent)
    }

    private fun onNotificationsClick() {
        val url = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.EMAIL_NOTIFICATIONS)
        val intent = ProfileWebViewActivity.newIntent(
            context,
            url,
            getString(R.string.notifications_toolbar_title)
        )
        Fotostrana.getStatManager().metricaEvent("view", "{\"Settings\": \"Click Notifications\"}")

        startActivity(intent)
    }

    private fun onPrivacyClick() {
        val url = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.PRIVACY)
        val intent = ProfileWebViewActivity.newIntent(context, url, getString(R.string.privacy_toolbar_title))
        Fotostrana.getStatManager().metricaEvent("view", "{\"Settings\": \"Click Privacy\"}")

        startActivity(intent)
    }

    private fun onTermsClick() {
        val url = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.TERMS)
        val intent = ProfileWebViewActivity.newIntent(context, url, getString(R.string.terms_toolbar_title))
        Fotostrana.getStatManager().metricaEvent("view", "{\"Settings\": \"Click Terms\"}")

        startActivity(intent)
    }

    private fun onHelpClick() {
        val url = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.FAQ)

        val intent = ProfileWebViewActivity.newIntent(
            context,
            url,
            getString(R.string.help_toolbar_title)
        )

        // Unlike the other page handlers, help logs its event after starting the activity.
        startActivity(intent)
        Fotostrana.getStatManager().metricaEvent("view", "{\"Settings\": \"Click Help\"}")
    }

    private fun onAdmobConsentClick() {
        // The lambda passed here only shows a generic error toast.
        AdmobConsent.showPrivacyOptionsForm(activity) {
            showToast(R.string.error)
        }
    }

    private fun onSubscriptionClick() {
        activity?.let { startActivity(SubscriptionManageActivity.newIntent(it)) }
    }

    private fun getAdminUrl() {
        // Asks only for the admin_url field. A non-blank result is stored and reveals both the
        // admin and the debug rows, so the debug row can appear outside dev builds too.
        retrofitManager.oldApi.getMyInfo("admin_url").enqueue { info ->
            val url = info.result?.adminUrl
            if (url.isNotNullAndBlank()) {
                adminUrl = url
                withBindingSafe {
                    tvAdmin.visible()
                    tvDebug.visible()
                }
            }
        }
    }

    companion object {
        private const val BUNDLE_OPEN_ITEM = "openItem"
        private const val BUNDLE_BANNED = "isBanned"

        /**
         * The bundle keys must match the ones the lazy readers use; a null openItem is stored as
         * null and read back as null.
         */
        fun newInstance(
            openItem: String?,
            banned: Boolean
        ): SettingsFragment = SettingsFragment().apply {
            arguments = bundleOf(
                BUNDLE_OPEN_ITEM to openItem,
                BUNDLE_BANNED to banned
            )
        }
    }

    /**
     * Implemented by the host activity or by the parent fragment, and checked in that order in
     * onAttach.
     */
    interface Listener {
        fun onLogoutClick()
    }
}
