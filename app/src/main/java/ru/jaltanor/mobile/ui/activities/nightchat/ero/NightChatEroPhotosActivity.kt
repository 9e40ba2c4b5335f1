/*
 * Hosts the night-chat ero photo screen for one bot. It reads the bot id and source from the
 * launch intent, opens NightChatEroPhotosFragment as the root fragment and lets that fragment set
 * the toolbar title through ToolbarTitleListener. The toolbar menu offers block and report
 * actions, and a successful block sets a Banned result and finishes, which
 * NightChatEroPhotosContract turns back into a typed result for the caller. Back presses pop the
 * fragment back stack before the screen closes. A shared currentPos value is written into the
 * saved instance state and restored from it.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.ero

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.addOnBackPressCallback
import ru.jaltanor.mobile._new.core.extensions.allowScreenshots
import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile.databinding.ActivityNightChatEroPhotosBinding
import ru.jaltanor.mobile.databinding.PopupNightChatEroMenuProfileBinding
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity
import ru.jaltanor.mobile.ui.activities.base.ToolbarTitleListener
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroPhotosFragment

class NightChatEroPhotosActivity : BaseBindingActivity(R.layout.activity_night_chat_ero_photos),
    ToolbarTitleListener {

    val binding by viewBinding(ActivityNightChatEroPhotosBinding::bind)

    /**
     * Stays -1 when the launch intent carries no EXTRA_BOT_ID, and that -1 is then passed on to
     * the fragment and to blockBot.
     */
    private var botId = -1L

    @Inject
    lateinit var eroBotBartManager: EroBotBartManager

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initScreen(savedInstanceState: Bundle?) = with(binding) {
        allowScreenshots(BuildConfig.DEV_BUILD)
        // Restores currentPos only when the activity is recreated from saved state; on a fresh
        // start the companion value is left as it is.
        savedInstanceState?.let { currentPos = it.getInt(STATE_POS, 0) }
        setSystemBarsColorRes(R.color.night_chat_dark_bg_dark, false)

        botId = intent.getLongExtra(EXTRA_BOT_ID, -1)

        ibToolbarBack.setOnClickListener { onBackPress() }

        ibToolbarMenu.setOnClickListener {
            showMenuPopup()
        }

        // Pop nested fragments first, close the screen when none are left
        addOnBackPressCallback {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }

        openFragmentRoot(
            NightChatEroPhotosFragment.instance(
                botId,
                intent.getStringExtra(EXTRA_SOURCE)
            )
        )
    }

    override fun setToolbarTitle(title: String?) {
        binding.tvTitle.text = title
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so the position survives recreation; initScreen reads it back with 0
        // as the default.
        outState.putInt(STATE_POS, currentPos)
    }

    private fun showMenuPopup() {
        binding.ibToolbarMenu.showPopupWindow(PopupNightChatEroMenuProfileBinding::inflate) { popupBinding, pw ->
            popupBinding.tvBlock.setOnClickListener {
                // Progress stays visible until blockBot calls one of its callbacks, while the
                // popup is dismissed right after the call below without waiting for the outcome.
                showProgress()
                // The onError callback is the failure path: progress is hidden and an error toast
                // is shown, and the screen stays open.
                eroBotBartManager.blockBot(
                    botId,
                    onError = {
                        hideProgress()

                        eroBotBartManager.showToastError(this@NightChatEroPhotosActivity)
                    },
                    onBlocked = {
                        Fotostrana.getStatManager().metricaEventUniversal(
                            "AnonChat",
                            "EroChat",
                            "BlackList",
                            "Block",
                            botId.toString()
                        )

                        hideProgress()

                        setResult(RESULT_OK, NightChatEroPhotosContractResult.Banned.intent())
                        finish()
                    }
                )
                pw.dismiss()
            }

            // Report only shows the success toast from the string resource and closes the popup.
            popupBinding.tvReport.setOnClickListener {
                eroBotBartManager.showToast(
                    this@NightChatEroPhotosActivity,
                    R.string.night_chat_ero_chat_menu_report_send_success
                )
                pw.dismiss()
            }
        }
    }

    companion object {
        /**
         * NightChatEroPhotosContract.createIntent builds its intent through this method; a null
         * source is stored as a null string extra and comes back as null from getStringExtra.
         */
        fun createIntent(context: Context, botId: Long, source: String?): Intent {
            return Intent(context, NightChatEroPhotosActivity::class.java).apply {
                putExtra(EXTRA_BOT_ID, botId)
                putExtra(EXTRA_SOURCE, source)
            }
        }

        const val EXTRA_BOT_ID = "EXTRA_BOT_ID"
        const val EXTRA_SOURCE = "EXTRA_SOURCE"

        private const val STATE_POS = "state_pos"

        /**
         * Lives in the companion object, so one value is shared by every instance of the activity
         * and outlives any single instance within the process.
         */
        var currentPos = 0
    }

}
