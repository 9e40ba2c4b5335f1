/*
 * Drives a search screen for a bot chat. It shows a loading state until EroBotBartManager returns
 * a config, then shows Start or StartDisabled, and on a successful first-connect check launches
 * the chat activity through a result launcher. The manager is initialised in onCreate, subscribed
 * to connection status in initViews, unsubscribed in onDestroyView and closed in onDestroy, so
 * these lifecycle calls bracket all use of it. Once a search starts, a text view keeps cycling
 * through randomly drawn strings from a resource array until the fragment is no longer added.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.PopupWindowShowMode
import ru.jaltanor.mobile._new.core.extensions.disabled
import ru.jaltanor.mobile._new.core.extensions.enabled
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile._new.core.extensions.openFragment
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.showPopupWindow
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.extensions.getStringArray
import ru.jaltanor.mobile.databinding.FragmentNightChatEroSearchBinding
import ru.jaltanor.mobile.databinding.PopupNightChatInfoEroBinding
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroChatContract
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroChatContractInput
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroChatContractResult
import ru.jaltanor.mobile.ui.dialogs.nightchat.ero.NightChatEroAboutBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import kotlin.random.Random

class NightChatEroSearchFragment :
    BaseBindingFragment<FragmentNightChatEroSearchBinding>(R.layout.fragment_night_chat_ero_search),
    NightChatEroAboutBottomSheetDialogFragment.Listener {

    override val binding by viewBinding(FragmentNightChatEroSearchBinding::bind)

    @Inject
    lateinit var eroBotBartManager: EroBotBartManager

    private val searchingTexts = mutableListOf<String>()
    /**
     * The same key is passed to subscribeBartStatus and unsubscribeBartStatus, so the two calls
     * must keep using this one value to pair up.
     */
    private val key = "EroSearch"
    private var chatLauncher: ActivityResultLauncher<NightChatEroChatContractInput>? = null

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eroBotBartManager.init()
        // registerForActivityResult has to be called before the fragment is started, which is why
        // the launcher is created here rather than when the chat is opened.
        chatLauncher = registerForActivityResult(NightChatEroChatContract()) { result ->
            when (result) {
                NightChatEroChatContractResult.Exit -> Unit
                NightChatEroChatContractResult.Banned -> Unit
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        // Unsubscribing before the view is torn down stops status updates from arriving for a
        // binding that no longer exists.
        eroBotBartManager.unsubscribeBartStatus(key)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        eroBotBartManager.close()
    }

    override fun initViews() {
        withBindingSafe {
            // Loading stays visible until getConfig answers, and the start button is not shown in
            // this state.
            changeState(State.Loading)
            stateStart.btnStartSearch.setOnClickListener {
                startSearch()
            }
            stateStart.btnStartAbout.setOnClickListener {
                showDialog(NightChatEroAboutBottomSheetDialogFragment.instance(eroBotBartManager.enabled))
            }
            stateBlocked.btnToMeetings.setOnClickListener {
                startActivity(MainActivity3.intentSingleTop(context))
            }
        }

        // The first callback handles a failed config load by showing a toast and leaving the
        // screen. The second logs the open event and picks Start or StartDisabled from the
        // config's enabled flag.
        eroBotBartManager.getConfig(
            {
                eroBotBartManager.showToastError(context)
                onBackPress()
            },
            {
                Fotostrana.getStatManager().metricaEventUniversal("AnonChat", "EroChat", "Search", "Open")
                changeState(if (it.enabled) State.Start else State.StartDisabled)
            }
        )
        // The callback goes through bindingSafe, so a status that arrives while there is no view
        // is skipped.
        eroBotBartManager.subscribeBartStatus(key) { bartStatus ->
            bindingSafe?.ncConnection?.connectionStatus(bartStatus)
        }
    }

    override fun onStartSearch() {
        startSearch()
    }

    private fun startSearch() {
        Fotostrana.getStatManager().metricaEventUniversal("AnonChat", "EroChat", "Search", "Click Start")
        changeState(State.Searching)
        // There are three outcomes. On failure the screen returns to Start. With a bot id the chat
        // opens. The third callback opens the dialogs screen and resets to Start.
        eroBotBartManager.checkFirstConnect(
            {
                eroBotBartManager.showToastError(context)
                changeState(State.Start)
            },
            {
                Fotostrana.getStatManager().metricaEventUniversal("AnonChat", "EroChat", "Messenger", "Open", "Default", "$it")
                openChat(it)
            },
            {
                openFragment(NightChatEroDialogsFragment())
                changeState(State.Start)
            }
        )
    }

    private fun openChat(botId: Long) {
        // With no context this returns before changeState, so the screen stays in Searching.
        if (context == null) return
        changeState(State.Start)
        chatLauncher?.launch(NightChatEroChatContractInput(NightChatEroChatFragment.Mode.Default, botId))
    }

    private fun changeState(state: State) = withBindingSafe {
        when (state) {
            State.Start -> {
                stateStart.groupStartSearching.visible()
                stateStart.btnStartSearch.enabled()
                stateSearch.groupSearching.gone()
                stateSearch.lavSearch.pauseAnimation()
            }
            State.Searching -> {
                stateStart.groupStartSearching.gone()
                stateSearch.groupSearching.visible()
                stateSearch.lavSearch.playAnimation()
                // Only Searching rotates texts. Loading sets one fixed string instead.
                rotateSearchingTexts()
            }
            State.Loading -> {
                stateStart.groupStartSearching.gone()
                stateSearch.groupSearching.visible()
                stateSearch.lavSearch.playAnimation()
                stateSearch.tvSearch.setText(R.string.night_chat_search_dark_loading)
            }
            State.StartDisabled -> {
                stateStart.groupStartSearching.visible()
                stateStart.btnStartSearch.disabled()
                stateSearch.groupSearching.gone()
                stateSearch.lavSearch.pauseAnimation()
                // The disabled state also raises the informational popup.
                showAvatarOnModerationPopup()
            }
        }
    }

    // Keeps showing random searching texts while the fragment stays added
    private fun rotateSearchingTexts() = withBindingSafe {
        stateSearch.tvSearch.text = getSearchingText()
        val animation = AnimationUtils.loadAnimation(context, R.anim.y_top_0_bottom_delayed)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Each end of the animation posts the next round after 250 ms, which sets a new
                // text and restarts the same Animation. This forms a loop that stops only when the
                // binding is null or the fragment is no longer added.
                bindingSafe?.stateSearch?.tvSearch?.postDelayed({
                    if (!this@NightChatEroSearchFragment.isAdded) return@postDelayed
                    stateSearch.tvSearch.text = getSearchingText()
                    stateSearch.tvSearch.startAnimation(animation)
                }, 250)
            }
        })
        stateSearch.tvSearch.startAnimation(animation)
    }

    /**
     * Texts are drawn without replacement and the list is refilled only when it is empty. With
     * three strings, three calls return each string once in random order, and the fourth call
     * reloads the array.
     */
    private fun getSearchingText(): String {
        return if (searchingTexts.isEmpty()) {
            val texts = getStringArray(R.array.night_chat_searching_ero)
            searchingTexts.addAll(texts)
            searchingTexts.removeAt(Random.nextInt(searchingTexts.size))
        } else {
            searchingTexts.removeAt(Random.nextInt(searchingTexts.size))
        }
    }

    private fun showAvatarOnModerationPopup() {
        // Posting defers showing the popup to a later pass of the UI thread instead of running it
        // inside changeState.
        bindingSafe?.root?.post {
            bindingSafe?.root?.showPopupWindow(
                { inflater -> PopupNightChatInfoEroBinding.inflate(inflater) },
                PopupWindowShowMode.Default(
                    marginTopDp = 10,
                    paramsWidth = ViewGroup.LayoutParams.MATCH_PARENT
                ),
                dismissOnTouchOutside = false
            ) { vb, _ -> with(vb) {
                ivIcon.setImageResource(R.drawable.ic_night_chat_attention_ero)
                tvTitle.setText(R.string.night_chat_search_ero_disabled_popup_title)
                tvInfo.setText(R.string.night_chat_search_ero_disabled_popup_info)
                ivClose.gone()
            } }
        }
    }

    /**
     * Each state is a singleton object, and changeState switches on these four cases.
     */
    interface State {
        object Start : State
        object StartDisabled : State
        object Searching : State
        object Loading : State
    }
}
