/*
 * Shows a non-cancelable bottom sheet for a night-chat match: it reads a user id from its
 * arguments, loads that user's profile with photos over the network, and fills a swipeable photo
 * pager, name, city and match text. `initViews` runs `getInstanceData` first so that `getProfile`
 * and the chat button see the real id. Taps are passed to a `Listener`, found when the fragment is
 * attached. The network reply can arrive after the sheet is closed, so every method that touches
 * views first checks `isAdded`.
 */
package ru.jaltanor.mobile.ui.dialogs.nightchat.dark

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setPercentScreenHeight
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.jsonapi.callbacks.ProfileCallback
import ru.jaltanor.mobile.api.response.BaseError
import ru.jaltanor.mobile.api.response.pojo.Profile
import ru.jaltanor.mobile.api.response.pojo.ProfileMeta
import ru.jaltanor.mobile.databinding.DialogNightChatMatchBinding
import ru.jaltanor.mobile.ui.adapters.nightchat.match.NightChatMatchPhotoFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.match.NightChatMatchPhotoItem
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.utils.sendDarkChatEvent

class NightChatMatchBottomSheetDialogFragment :
    BaseBindingBottomSheetDialogFragment(R.layout.dialog_night_chat_match) {

    companion object {
        const val ARG_USER_ID = "ARG_USER_ID"

        fun instance(userId: Long): NightChatMatchBottomSheetDialogFragment {
            val fragment = NightChatMatchBottomSheetDialogFragment()
            // With `isCancelable` off, back press and outside taps do not close the sheet, so it
            // is left only through the close, change-opponent or chat handlers.
            fragment.isCancelable = false
            fragment.dialog?.setCancelable(false)
            fragment.dialog?.setCanceledOnTouchOutside(false)
            fragment.arguments = bundleOf(
                ARG_USER_ID to userId
            )
            return fragment
        }
    }

    /**
     * Stays null when no host implements `Listener` in a non-dev build, so button taps then only
     * dismiss or send the analytics event.
     */
    private var callback: Listener? = null

    override val binding: DialogNightChatMatchBinding by viewBinding(DialogNightChatMatchBinding::bind)

    @Inject
    lateinit var retrofitManager: RetrofitManager

    /**
     * -1 means no id was supplied; it is sent to the server as the string "-1" in that case.
     */
    private var userId: Long = -1


    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val isFrontendDebugMode = BuildConfig.DEV_BUILD
        // Checks the host activity first and then the parent fragment. In a dev build, a missing
        // `Listener` fails fast with `ClassCastException` instead of leaving `callback` null.
        callback = if (context is Listener) context
        else if (parentFragment != null && parentFragment is Listener) parentFragment as Listener?
        else if (isFrontendDebugMode) throw ClassCastException("Activity/Fragment must implements " + Listener::class.java)
        else null
    }

    private val photosAdapter by lazy { FingerprintAdapter(NightChatMatchPhotoFingerprint()) }

    override fun initViews() {
        getInstanceData()
        setPercentScreenHeight(95)
        binding.apply {
            vpPhotos.offscreenPageLimit = 2
            vpPhotos.adapter = photosAdapter
            vpPhotos.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // `photoIndicator` is nullable in the binding, so the indicator may be absent
                    // and every access is a safe call.
                    photoIndicator?.setCurrent(position)
                }
            })
            // `ViewPager2` clamps `currentItem` to the adapter range. For example, on page 2 of
            // three pages (index 2), next asks for 3 and stays on 2, and previous on page 0 stays
            // on 0.
            vNextPhoto.setOnClickListener { vpPhotos.currentItem = vpPhotos.currentItem + 1 }
            vPrevPhoto.setOnClickListener { vpPhotos.currentItem = vpPhotos.currentItem - 1 }
            btnGoToChat.setOnClickListener {
                // Unlike the other two buttons, this one does not dismiss the sheet. Closing it is
                // left to the listener.
                callback?.onMatchGoChat(userId)
                sendDarkChatEvent {
                    put(
                        "Match",
                        hashMapOf("Click chat" to hashMapOf<String, Any>())
                    )
                }
            }
            btnChangeOpponent.setOnClickListener {
                // Dismisses before notifying, using the state-loss variant so a tap after
                // `onSaveInstanceState` does not throw.
                dismissAllowingStateLoss()
                callback?.onMatchChangeOpponent()
            }
            ibClose.setOnClickListener {
                dismissAllowingStateLoss()
                callback?.onMatchClose()
            }
        }
        getProfile()
        sendDarkChatEvent {
            put("Match", hashMapOf("Open" to hashMapOf<String, Any>()))
        }
    }

    private fun getProfile(
    ) {
        showLoader()
        retrofitManager.oldApi
            .getProfileIncUserPhotos(userId.toString())
            .enqueue(object : ProfileCallback() {
                // Both outcomes hide the loader and call `initProfile`. An error passes null, so
                // the sheet shows the placeholder name instead of staying blank.
                override fun onSuccess(profile: Profile?, profileMeta: ProfileMeta?) {
                    hideLoader()
                    initProfile(profile)
                }

                override fun onError(
                    isServerError: Boolean,
                    serverError: BaseError?,
                    exception: Throwable?
                ) {
                    hideLoader()
                    initProfile(null)
                }
            })

    }

    private fun initProfile(profile: Profile?) {
        // защита если диалог закрыли
        if (!this@NightChatMatchBottomSheetDialogFragment.isAdded) return
        if (profile != null) {
            val photos = profile.photos
            // Only the first nine profile photos reach the pager, together with the 600-pixel
            // avatar.
            val displayPhoto = photos.take(9)
            val items = NightChatMatchPhotoItem.from(profile.avatar600, displayPhoto)
            binding.apply {
                // Age is shown only from 18 upward. For example, age 25 gives "Name, 25", while
                // age 0 or 17 shows the name alone.
                tvNameAge.text = if (profile.age >= 18) "${profile.name}, ${profile.age}"
                else profile.name
                tvCity.text = profile.city_name
                tvMatchInfo.text = getString(
                    R.string.night_chat_match_info,
                   profile.name
                )
                photoIndicator?.setCount(items.size)
                // With one item or none, there is nothing to swipe, so the indicator is hidden.
                photoIndicator?.isGone = items.size <= 1
            }
            photosAdapter.submitList(items)
        } else {
            binding.apply {
                tvNameAge.setText(R.string.night_chat_match_empty_name)
                // The city row is hidden rather than left with old or empty text.
                tvCity.gone()
                tvMatchInfo.setText(
                    R.string.night_chat_match_info,
                )
            }
        }
    }

    private fun showLoader() {
        if (!this@NightChatMatchBottomSheetDialogFragment.isAdded) return
        binding.rlLoader.visible()
    }

    /**
     * Like `showLoader`, this does nothing once the fragment is detached, because a late network
     * reply must not touch the binding.
     */
    fun hideLoader() {
        if (!this@NightChatMatchBottomSheetDialogFragment.isAdded) return
        binding.rlLoader.gone()
    }

    /**
     * Implemented by the host activity or parent fragment. `onMatchGoChat` receives the id read
     * from the arguments, which is -1 if none was given.
     */
    interface Listener {
        fun onMatchChangeOpponent()
        fun onMatchGoChat(userId: Long)
        fun onMatchClose()
    }

    private fun getInstanceData() {
        arguments?.let {
            // If `arguments` is null, the id keeps its -1 default.
            userId = it.getLong(ARG_USER_ID, -1)
        }
    }

}
