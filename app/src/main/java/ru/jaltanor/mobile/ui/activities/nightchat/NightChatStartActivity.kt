/*
 * Hosts the night chat flow. It picks the first screen from an intent extra or, without one, from
 * the user's gender, and swaps in search fragments when a chat type is chosen. Two ad places run
 * alongside: the open ad is presented right after creation when its place id is positive. The
 * close ad is loaded ahead of time, reloaded a limited number of times after failures, and shown
 * on back press at the root screen. The activity listens to place status changes only while the
 * close place is enabled, and finishes itself once the close ad reports CLOSED.
 */
package ru.jaltanor.mobile.ui.activities.nightchat

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.addOnBackPressCallback
import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile._new.core.extensions.openFragment
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.databinding.ActivityNightChatBinding
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity
import ru.jaltanor.mobile.ui.adapters.nightchat.list.NightChatBehaviorItem
import ru.jaltanor.mobile.ui.fragments.nightchat.NightChatBehaviorFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkSearchFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroSearchFragment

class NightChatStartActivity : BaseBindingActivity(R.layout.activity_night_chat),
    NightChatBehaviorFragment.Listener, FsAdManager.FsAdPlaceStatusChangeListener {

    /**
     * Counts reloads triggered by FAILED since the last LOADED; compared against
     * closeAdvReloadLimit.
     */
    private var closeAdvReloadCount = 0

    val binding by viewBinding(ActivityNightChatBinding::bind)

    /**
     * With the limit at 2, a run of failures gets the initial load plus at most two reloads, three
     * attempts in all.
     */
    private var closeAdvReloadLimit = 2

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    /**
     * Runs on every creation, so a recreated activity presents the open ad again and starts a
     * fresh close-ad load.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initAdv()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener so a late status, such as CLOSED calling finish(), no longer
        // reaches this destroyed activity.
        mAdManager.removePlaceStatusChangeListener(this)
    }

    override fun initScreen() {
        binding.run {
            setSystemBarsColorRes(R.color.night_chat_dark_bg_dark, false)

            ibToolbarBack.setOnClickListener {
                onBackPress()
            }

            // Order matters: first pop a fragment pushed by onChatTypeSelected; only at the root
            // show the close ad, and only if it is enabled and already loaded; otherwise finish at
            // once. When the ad is shown, finishing is left to the CLOSED status handled in
            // adPlaceStatusDidChange.
            addOnBackPressCallback {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else if (isCloseAdvEnabled() && isCloseAdvLoaded()) {
                    presentAnonChatCloseAdv()
                } else {
                    finish()
                }
            }

            // Если в интенте передан тип чата, открываем его, иначе выбираем экран по полу пользователя
            intent?.run {
                // The typed getParcelableExtra overload exists only from API 33 (TIRAMISU), so
                // older versions use the untyped form.
                val behaviorItem: NightChatBehaviorItem? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    getParcelableExtra(EXTRA_BEHAVIOUR)
                } else {
                    getParcelableExtra(EXTRA_BEHAVIOUR, NightChatBehaviorItem::class.java)
                }

                // The run block yields this also-result, so with no extra it is null and the elvis
                // branch below chooses the screen by gender.
                behaviorItem?.also {
                    selectBehavior(it)
                }
            } ?: run {
                // Male users get the behavior chooser; everyone else goes straight to the dark
                // search with its title.
                if (UserInfoManager.getInstance().getGender() == Gender.MALE) {
                    openFragmentRoot(NightChatBehaviorFragment())
                } else {
                    tvToolbarTitle.setText(R.string.night_chat_title_dark)
                    openFragmentRoot(NightChatDarkSearchFragment())
                }
            }
        }
    }

    /**
     * Used for the intent case: the fragment becomes the root, so back at that point goes to the
     * close ad or finish.
     */
    private fun selectBehavior(select: NightChatBehaviorItem) {
        binding.apply {
            when (select) {
                NightChatBehaviorItem.Dark -> {
                    tvToolbarTitle.setText(R.string.night_chat_title_dark)
                    openFragmentRoot(NightChatDarkSearchFragment())
                }
                NightChatBehaviorItem.Ero -> {
                    tvToolbarTitle.setText(R.string.night_chat_title_ero)
                    openFragmentRoot(NightChatEroSearchFragment())
                }
                else -> {}
            }
        }
    }

    /**
     * Called from NightChatBehaviorFragment; adding to the back stack lets back pop to the chooser
     * instead of leaving.
     */
    override fun onChatTypeSelected(select: NightChatBehaviorItem) {
        binding.apply {
            when (select) {
                NightChatBehaviorItem.Dark -> {
                    tvToolbarTitle.setText(R.string.night_chat_title_dark)
                    openFragment(NightChatDarkSearchFragment(), addToBackStack = true)
                }
                NightChatBehaviorItem.Ero -> {
                    tvToolbarTitle.setText(R.string.night_chat_title_ero)
                    openFragment(NightChatEroSearchFragment(), addToBackStack = true)
                }
                else -> {}
            }
        }
    }

    /**
     * Only close-place events count, matched by id. Trace with limit 2: FAILED at count 0 makes it
     * 1 and reloads, FAILED again makes it 2 and reloads, a third FAILED stops since 2 < 2 is
     * false; LOADED resets the count to 0.
     */
    override fun adPlaceStatusDidChange(place: FsAdPlace?, status: FsAdPlace.PlaceStatus?) {
        if (place != null && place.id == mAdManager.getPlaceId(FsAdManager.PLACE_ANON_CHAT_CLOSE)) {
            when (status) {
                FsAdPlace.PlaceStatus.LOADED -> {
                    closeAdvReloadCount = 0
                }
                FsAdPlace.PlaceStatus.FAILED -> {
                    if (closeAdvReloadCount < closeAdvReloadLimit) {
                        closeAdvReloadCount++
                        loadAnonChatCloseAdv()
                    }
                }
                FsAdPlace.PlaceStatus.CLOSED -> {
                    finish()
                }
                else -> {}
            }
        }
    }

    /**
     * A place counts as enabled only when its configured id is above zero.
     */
    private fun isOpenAdvEnabled() = mAdManager.getPlaceId(FsAdManager.PLACE_ANON_CHAT_OPEN) > 0

    private fun isCloseAdvEnabled() = mAdManager.getPlaceId(FsAdManager.PLACE_ANON_CHAT_CLOSE) > 0

    /**
     * Status is looked up by place name, while the enabled checks use the numeric id.
     */
    private fun isCloseAdvLoaded() =
        mAdManager.ad.getPlaceStatus(PlaceName.AnonChatClose.placeName) == FsAdPlace.PlaceStatus.LOADED


    private fun initAdv() {
        if (isOpenAdvEnabled()) {
            presentAnonChatOpenAdv()
        }

        // The listener is added before the first load, so statuses from that load reach
        // adPlaceStatusDidChange.
        if (isCloseAdvEnabled()) {
            mAdManager.addPlaceStatusChangeListener(this)
            loadAnonChatCloseAdv()
        }
    }

    private fun presentAnonChatOpenAdv() {
        val placeName = PlaceName.AnonChatOpen.placeName
        mAdManager.trackIntent(placeName)
        mAdManager.ad.present(placeName, this, null)
    }

    /**
     * Both present methods call trackIntent before present and differ only in the place name.
     */
    private fun presentAnonChatCloseAdv() {
        val placeName = PlaceName.AnonChatClose.placeName
        mAdManager.trackIntent(placeName)
        mAdManager.ad.present(placeName, this, null)
    }

    /**
     * Also the reload path taken from adPlaceStatusDidChange after FAILED.
     */
    private fun loadAnonChatCloseAdv() {
        val placeId = mAdManager.getPlaceId(FsAdManager.PLACE_ANON_CHAT_CLOSE)
        mAdManager.ad.load(this, PlaceName.AnonChatClose.placeName, placeId, "anon-chat-close-provider", "none")
    }

    companion object {
        const val EXTRA_BEHAVIOUR = "extra_behaviour"

        /**
         * With select left null the extra holds null, so getParcelableExtra returns null and the
         * gender fallback in initScreen runs.
         */
        fun intent(context: Context, select: NightChatBehaviorItem? = null) =
            Intent(context, NightChatStartActivity::class.java).apply {
                putExtra(EXTRA_BEHAVIOUR, select)
            }
    }
}
