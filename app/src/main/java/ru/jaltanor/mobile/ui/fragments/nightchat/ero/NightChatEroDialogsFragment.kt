/*
 * Shows the list of bot dialogs and starts chats with bots. Each call to eroBotBartManager shows
 * progress first, and every callback hides it before it acts on the result. The list reloads on
 * every resume and on pull-to-refresh. Its items are mapped into a FingerprintAdapter, and each
 * kind of item sends a tap to its own action. Connecting, either from a dialog or from the start
 * button, ends by launching the chat screen through a launcher that is registered in onCreate. The
 * connection-status subscription opened in initViews is tied to key and is released in
 * onDestroyView.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile._new.data.mapper.toPresentation
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentNightChatEroDialogsBinding
import ru.jaltanor.mobile.databinding.PopupNightChatEroButtonsBinding
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroChatContract
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroChatContractInput
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroChatContractResult
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPromoUpdatesActivity
import ru.jaltanor.mobile.ui.adapters.nightchat.dialogs.NightChatEroDialogBlockedFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.dialogs.NightChatEroDialogFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.dialogs.NightChatEroDialogUpdatesFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.dialogs.NightChatEroDialogUpdatesItem
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

/**
 * Экран диалогов Ночного Чата
 * */
class NightChatEroDialogsFragment :
    BaseBindingFragment<FragmentNightChatEroDialogsBinding>(R.layout.fragment_night_chat_ero_dialogs) {
    override val binding by viewBinding(FragmentNightChatEroDialogsBinding::bind)

    /**
     * Stays null until onCreate registers it, so openChat cannot launch the chat screen before
     * then.
     */
    private var chatLauncher: ActivityResultLauncher<NightChatEroChatContractInput>? = null

    @Inject
    lateinit var eroBotBartManager: EroBotBartManager

    /**
     * Names this fragment's status subscription, so subscribeBartStatus and unsubscribeBartStatus
     * must both receive this same value.
     */
    private val key = "EroDialogs"

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment reaches STARTED, which
        // is why this happens in onCreate and not in initViews.
        chatLauncher = registerForActivityResult(NightChatEroChatContract()) { result ->
            when (result) {
                NightChatEroChatContractResult.Exit -> Unit
                NightChatEroChatContractResult.Banned -> Unit
                else -> Unit
            }
        }
    }

    override fun initViews() {
        Fotostrana.getStatManager()
            .metricaEventUniversal("AnonChat", "EroChat", "BotList", "Open")
        withBindingSafe {
            // This first access creates the lazy adapter together with its tap handlers.
            rvDialogs.adapter = adapter
            // Pull-to-refresh only triggers the reload; updateBotList turns the spinner off in
            // both its error and response callbacks.
            srl.setOnRefreshListener {
                updateBotList()
            }
            btnStartSearch.setOnClickListener {
                Fotostrana.getStatManager()
                    .metricaEventUniversal("AnonChat", "EroChat", "BotList", "Click new chat")
                showProgress()
                // The fetched config supplies nextBotId, which is passed to connect; connect shows
                // progress again for the second request.
                eroBotBartManager.getConfig(
                    onError = {
                        hideProgress()
                        eroBotBartManager.showToastError(context)
                    },
                    onSuccess = { config ->
                        hideProgress()
                        connect(config.nextBotId)
                    }
                )
            }
        }
        // Status updates can arrive after the view is gone, so bindingSafe is null-checked and
        // such updates are dropped.
        eroBotBartManager.subscribeBartStatus(key) { status ->
            bindingSafe?.ncConnection?.connectionStatus(status)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list after the user returns from the chat or promo
        // screens.
        updateBotList()
    }

    override fun onDestroyView() {
        // Unsubscribes before the view is torn down so that the status callback no longer reaches
        // this binding.
        eroBotBartManager.unsubscribeBartStatus(key)
        super.onDestroyView()
    }

    /**
     * Подключиться к чату с ботом
     * @param [botId] [Long?] id бота
     * */
    private fun connect(botId: Long?) {
        // botId may be null, as when it comes from the config's nextBotId; the manager receives it
        // unchanged.
        showProgress()
        eroBotBartManager.connectToChat(
            botId = botId,
            onError = {
                hideProgress()
                eroBotBartManager.showToastError(context)
            },
            onUserConnected = {
                hideProgress()
                openChat(it)
            }
        )
    }

    /**
     * Показать попап разблокировки бота
     * @param [botId] id бота
     * */
    private fun showUnblockPopup(botId: Long) {
        // Deferred with post, then bindingSafe is read again inside, because the view may be
        // destroyed before the posted block runs.
        bindingSafe?.root?.post {
            bindingSafe?.root?.let { anchor ->
                anchor.showPopupWindow(
                    PopupNightChatEroButtonsBinding::inflate,
                    PopupWindowShowMode.ParentBottom(10, 0, -1, 0)
                ) { vb, pw -> with(vb) {
                    ivIcon.setImageResource(R.drawable.ic_night_chat_ero_unblock)
                    tvTitle.setText(R.string.night_chat_ero_dialogs_popup_unblock_title)
                    tvInfo.setText(R.string.night_chat_ero_dialogs_popup_unblock_info)
                    btnOpen.setText(R.string.night_chat_ero_dialogs_popup_unblock_button_unblock)
                    btnCancel.setText(R.string.night_chat_ero_dialogs_popup_unblock_button_cancel)
                    btnCancel.setOnClickListener {
                        pw.dismiss()
                    }
                    // The unblock request outlives the popup; its callbacks use only the fragment,
                    // which is why the popup can be dismissed at once.
                    btnOpen.setOnClickListener {
                        showProgress()
                        eroBotBartManager.unblockBot(
                            botId = botId,
                            onError = {
                                hideProgress()
                                eroBotBartManager.showToastError(context)
                            },
                            onUnblocked = {
                                Fotostrana.getStatManager()
                                    .metricaEventUniversal("AnonChat", "EroChat", "BlackList", "Unblock", botId.toString())
                                hideProgress()
                                updateBotList()
                            }
                        )
                        // Dismisses the popup right after starting the request, without waiting
                        // for it; a success reloads the list so the item no longer shows as
                        // blocked.
                        pw.dismiss()
                    }
                } }
            }
        }
    }

    /**
     * Обновить список диалогов с ботами
     * */
    private fun updateBotList() {
        showProgress()
        eroBotBartManager.getFilteredBots(
            onError = {
                hideProgress()
                bindingSafe?.srl?.isRefreshing = false
                eroBotBartManager.showToastError(context)
            },
            onResponse = { bots, maxChats ->
                hideProgress()
                bindingSafe?.srl?.isRefreshing = false
                var data: List<Item> = bots.map { it.toPresentation() }
                val maxChatsReached = data.size >= maxChats
                if (maxChatsReached) {
                    // Builds a new list, so submitList receives a different instance from the
                    // mapped one.
                    data = data + NightChatEroDialogUpdatesItem()
                }
                bindingSafe?.btnStartSearch?.isVisible = !maxChatsReached
                adapter.submitList(data)
            }
        )
    }

    /**
     * Адаптер диалогов
     * */
    private val adapter: FingerprintAdapter by lazy {
        // Blocked dialogs open the unblock popup, ordinary dialogs reconnect to their bot, and the
        // updates item opens the promo screen.
        FingerprintAdapter(
            NightChatEroDialogBlockedFingerprint {
                showUnblockPopup(it.botId)
            },
            NightChatEroDialogFingerprint {
                connect(it.botId)
            },
            NightChatEroDialogUpdatesFingerprint {
                startActivity(Intent(context, NightChatEroPromoUpdatesActivity::class.java))
            }
        )
    }

    /**
     * Открыть экран чата с ботом
     * @param botId id бота
     * */
    private fun openChat(botId: Long) {
        context?.let {
            // Runs only while a context exists, which keeps the launch from happening when the
            // fragment is detached.
            chatLauncher?.launch(NightChatEroChatContractInput(NightChatEroChatFragment.Mode.Default, botId))
        }
    }
}
