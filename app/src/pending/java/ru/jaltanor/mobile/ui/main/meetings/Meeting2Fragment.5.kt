package ru.jaltanor.mobile.ui.main.meetings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.os.bundleOf
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.AdvCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.NoUsersCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.PackCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.PackRetargetingCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.TemplateCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.UserCardTutorialFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.UserCardV2Fingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.UserCardV2MaleFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.UserCardV2MaleTutorialFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.VipForCoinsCardFingerprint
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadDialogFragment
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment
import ru.jaltanor.mobile.ui.dialogs.MeetingPhotoUploadLikeDialogFragmentNew
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxCoinX2DialogFragment
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTextTutorialDialogFragment
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeTutorDialogFragment
import ru.jaltanor.mobile.ui.dialogs.vipBonus.VipBonusBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.TabInterface

class Meeting2Fragment :
    BaseMvvmFragment(),
    TabInterface, FsAdManager.FsAdPlaceStatusChangeExtendedListener, SuperlikeStoreDialogFragment.OnSuperlikesStore,
    SuperlikeTutorDialogFragment.OnSuperlikesTutor, LikeChatDialogFragment.Listener,
    MeetingPhotoUploadLikeDialogFragmentNew.ResultCallback, PiggyBoxCoinX2DialogFragment.Listener,
    PackManager.PackActivityResult, PhotoUploadDialogFragment.PhotoUploadCallback,
    BuyProductByCoinsBottomDialogFragment.Listener, PiggyBoxTextTutorialDialogFragment.Listener,
    VipBonusBottomSheetDialogFragment.Listener {

    companion object {
        const val EXTRA_INCLUDE_ID: String = "extra_include_id"
        fun createBundle(userId: String?): Bundle {
            return bundleOf().apply {
                // A null id leaves the bundle empty, so no id is included.
                userId?.let { putString(EXTRA_INCLUDE_ID, it) }
            }
        }

        fun newInstance(bundle: Bundle?): Meeting2Fragment = Meeting2Fragment().apply {
            // A null bundle leaves the fragment's arguments unset.
            bundle?.let { args -> arguments = args }
        }
    }

    private var lastEvent: MeetingEventType? = null
    private val meetingsList: MutableList<Item> = ArrayList()
    override fun onClickClose() {
        // A detached fragment has no card stack to rewind.
        if (!isAdded) return

        // There is nothing to rewind until an event has been recorded.
        val eventType = lastEvent ?: return
        // Only a superlike is rewound when the dialog closes; other events keep their card.
        if (eventType == MeetingEventType.Superlike) {
            // Posting defers the rewind until after the current close callback has returned.
            Handler(Looper.getMainLooper()).post {
                rewindCard(eventType)
            }
        }
    }

    // Ids of the users on the last four cards of the feed
    private fun getExcludeIds(): String {
        val idList = ArrayList<String>()
        // With ten items the range covers indexes 6 to 9. With fewer than four items it starts
        // below zero, and each index is passed to getUserFromList as is.
        for (i in (meetingsList.size - 4) until meetingsList.size) {
            // Cards that yield no user, such as ads or packs, add no id, so the result can hold
            // fewer than four ids.
            getUserFromList(i)?.let { idList.add(it.id) }
        }

        // Ids are joined with commas, for example "12,57". The result is an empty string when no
        // user was found.
        return TextUtils.join(",", idList)
    }

    private lateinit var fingerprintAdapter: FingerprintAdapter
    private var cardTopPadding = 0
    private fun initAdapter() {
        // The layout manager is set up before the adapter is attached.
        initCardLayoutManager()
        // Item animations are turned off for the card stack.
        binding.cardStackView.itemAnimator = null
        // Only the top padding is applied; the other sides are set to zero.
        binding.cardStackView.setPadding(0, cardTopPadding, 0, 0)

        val list = ArrayList<Item>()

        when (UserInfoManager.getInstance().gender) {
            // Male cards get no superlike callback but do get a gift-click callback. Female cards
            // are the reverse.
            Gender.MALE -> {
                list.add(UserCardV2MaleTutorialFingerprint(this::userCardOnSwipeTutorialShown))
                list.add(
                    UserCardV2MaleFingerprint(
                        this::userCardOnBuyGiftClicked,
                        this::userCardOnProfileClicked,
                        this::userCardOnLikeClicked,
                        this::userCardOnDisLikeClicked,
                        this::userCardMessageClicked,
                        this::userCardGiftClicked,
                        this::userCardFabula2Clicked,
                        this::userCardSuperlikeTutorClicked,
                    )
                )
            }
            Gender.FEMALE -> {
                list.add(UserCardTutorialFingerprint(this::userCardOnSwipeTutorialShown))
                list.add(
                    UserCardV2Fingerprint(
                        this::userCardOnBuyGiftClicked,
                        this::userCardOnProfileClicked,
                        this::userCardOnSuperLikeClicked,
                        this::userCardOnLikeClicked,
                        this::userCardOnDisLikeClicked,
                        this::userCardMessageClicked,
                        this::userCardFabula2Clicked,
                        this::userCardSuperlikeTutorClicked,
                    )
                )
            }
            else -> Unit
        }

        list.add(
            NoUsersCardFingerprint(
                this::noUsersCardOnFiltersClicked,
            )
        )

        list.add(
            AdvCardFingerprint(
                adManager,
                this::advCardOnStartTimer,
                this::advCardOnFinishTimer,
                this::advCardOnDisableAdv,
            )
        )

        list.add(
            PackCardFingerprint(
                packUiManager,
                this::packCardClosed,
                this::packCardTap
            )
        )

        list.add(
            PackRetargetingCardFingerprint(
                packUiManager,
                this::retargetingCardClosed,
                this::retargetingCardTap
            )
        )

        list.add(TemplateCardFingerprint(this::templateCardButtonClick))
        list.add(VipForCoinsCardFingerprint(this::vipForCoinsCardButtonClick))

        fingerprintAdapter = FingerprintAdapter(list)
        binding.cardStackView.adapter = fingerprintAdapter
    }
}
