/*
 * Debug screen for ad settings: check boxes backed by persistent SharedPrefs, switches on
 * FsAdManager for the request build type and broken requests, and buttons that open the AppLovin
 * and Yandex debug tools, clear the request cache or reload the web app config through
 * ConfigManager. Dependencies are injected in onCreate, before super.onCreate. Each control reads
 * its current value when it is set up and writes back only on click.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import android.os.Bundle
import android.widget.CheckBox
import by.kirich1409.viewbindingdelegate.viewBinding
import com.applovin.sdk.AppLovinSdk
import com.yandex.mobile.ads.common.MobileAds
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.response.WebAppConfigResponse
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.databinding.FragmentDebugAdvSettingsBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.utils.SharedPrefs

class DebugAdvSettingsFragment : BaseBindingFragment<FragmentDebugAdvSettingsBinding>(R.layout.fragment_debug_adv_settings) {

    @Inject
    lateinit var mAdManager: FsAdManager
    @Inject
    lateinit var configManager: ConfigManager

    override val binding by viewBinding(FragmentDebugAdvSettingsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before the fields above are read; reading a lateinit field before
        // assignment throws UninitializedPropertyAccessException.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        initUi()
    }

    private fun initUi() {
        binding.cbDisableCache.initCheckBox("key_ad_debug_disable_cache")
        binding.cbShowHelper.initCheckBox("key_ad_debug_show_helper")
        binding.cbShowProfile.initCheckBox("key_ad_debug_show_profile_blocks")
        binding.cbShowButton.initCheckBox("key_ad_debug_show_button")

        with(binding.cbAmRequestBeta) {
            // Both "beta" and "debug" show as checked, but a click writes only "beta" or
            // "release", so a "debug" value is replaced the first time the box is toggled.
            isChecked = mAdManager.buildTypeForRequests == "beta" ||
                    mAdManager.buildTypeForRequests == "debug"
            setOnClickListener {
                // Inside the click listener isChecked already holds the new state, because a
                // CheckBox toggles itself before notifying the listener.
                mAdManager.overrideBuildTypeForRequests(if (isChecked) "beta" else "release")
            }
        }
        with(binding.cbAmRequestBroke) {
            isChecked = mAdManager.isDebugBrokenRequests
            setOnClickListener {
                mAdManager.setDebugBrokenRequests(isChecked)
            }
        }

        binding.btnReloadConfig.setOnClickListener {
            onReloadConfigClick()
        }

        binding.btnAdmobMM.setOnClickListener {
            // This button only shows a message; it calls no mediation SDK.
            showStyledToastError("Mediation deleted")
        }
        binding.btnMaxMM.setOnClickListener {
            AppLovinSdk.getInstance(Fotostrana.getAppContext()).showMediationDebugger()
        }
        binding.btnAmCacheClear.setOnClickListener {
            showStyledToast(null, "Кеш запросов очищен")
            mAdManager.clearRequestsCache()
        }
        binding.btnYandexMM.setOnClickListener {
            // activity is null when the fragment is detached, and then the panel is not shown.
            activity?.let {
                MobileAds.showDebugPanel(it)
            }
        }
    }

    /**
     * A click writes the negation of the stored value rather than isChecked, so box and pref match
     * only while nothing else changes that key; for example, a stored false becomes true on the
     * first click.
     */
    private fun CheckBox.initCheckBox(prefName: String) {
        isChecked = SharedPrefs.getPersistInstance().getBoolean(prefName)
        setOnClickListener {
            SharedPrefs.getPersistInstance().set(prefName, !SharedPrefs.getPersistInstance().getBoolean(prefName))
        }
    }

    private fun onReloadConfigClick() {
        // The outcome is reported only by a toast; the loaded config and meta are not used here.
        configManager.loadConfig(object : ConfigManager.Callback {
            override fun onLoaded(config: WebAppConfig, configMeta: WebAppConfigResponse.Meta?) {
                showStyledToast(R.string.adv_debug_config_updated)
            }

            override fun onError() {
                showStyledToastError(R.string.adv_debug_config_error)
            }
        })
    }
}
