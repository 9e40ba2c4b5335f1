/*
 * Holds the state of a meetings feed tab fragment: the list of feed items, its FingerprintAdapter,
 * a preloading layout manager and a swipe controller bound to the fragment. The fragment
 * implements a set of dialog and manager listener interfaces so those dialogs can call it back.
 * swipeCard moves the top-card index forward in the adapter's current list, lets a VIP or promo
 * card react to becoming top, and updates the ad indicator. A flirt swipe on a user card sends a
 * flirt instead. The component getters are read again on each access, while mAdManager is read
 * once, when the fragment is constructed.
 */
package ru.jaltanor.mobile.ui.main.meetings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.fragment.app.viewModels
import java.util.Locale
import kotlin.math.max
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.extensions.addIfCan
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile._new.data.domain.pack.TemplatePackCard
import ru.jaltanor.mobile._new.data.domain.pack.TemplateRetargetingCard
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.core.extensions.limitInRange
import ru.jaltanor.mobile.databinding.FragmentMeetingsFeedBinding
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.models.domain.MeetingUsersDomain
import ru.jaltanor.mobile.models.meetings.CardNoUsers
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.models.meetings.CardVipForCoins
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
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.SharedPrefs

/*
 * Left out of the build: the members of an older variant of Meeting2Fragment (piece 7) that the
 * merged class does not take, because nothing calls them and the classes they name exist nowhere.
 */
class Meeting2Fragment : BaseMvvmFragment(), TabInterface,
    FsAdManager.FsAdPlaceStatusChangeExtendedListener, SuperlikeStoreDialogFragment.OnSuperlikesStore, SuperlikeTutorDialogFragment.OnSuperlikesTutor,
    LikeChatDialogFragment.Listener, MeetingPhotoUploadLikeDialogFragmentNew.ResultCallback, PiggyBoxCoinX2DialogFragment.Listener,
    PackManager.PackActivityResult, PhotoUploadDialogFragment.PhotoUploadCallback, BuyProductByCoinsBottomDialogFragment.Listener,
    PiggyBoxTextTutorialDialogFragment.Listener, VipBonusBottomSheetDialogFragment.Listener {

    private val interactionComponent
        get() = Fotostrana.getApplication().interactionComponent
    private val authComponent
        get() = Fotostrana.getApplication().authComponent
    /**
     * Unlike the getters above, this is evaluated at construction, so the interaction component
     * must already exist when the fragment is instantiated.
     */
    private val mAdManager = interactionComponent.adManager
    private var isSwipeTutorialShown = false
    private var superLikesCount = 0
    override val viewModel by viewModels<MeetingViewModel> { factory }
    val binding by viewBinding<FragmentMeetingsFeedBinding>()
    private var observersInitiated = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mMeetingMeta: MeetingMeta

    val meetingsList: MutableList<Item> = ArrayList()
    var fingerprintAdapter: FingerprintAdapter? = null

    /**
     * This is built only on first use, so the view model is not touched during field
     * initialisation. When the layout manager asks for a preload, it requests the next users page
     * from the view model.
     */
    internal val layoutManagerEx by lazy {
        FsPreLoadLinearLayoutManager<Item>(oneScreenSize = 12, preloadScreenThreshold = 2, onNeedPreload = {
            viewModel.nextUsersPagePreLoad()
        })
    }

    val swipeBlock = SwipeViewController.SwipeBlock(this)


    /**
     * The adapter must be set before this is called, or the !! below throws.
     */
    fun swipeCard(dir: Int) {
        // Direction 2 on a user card sends a flirt without advancing the stack.
        if (dir == 2 && (getItemFromList(topPosition) is CardUser)) {
            sendFlirt()
            return
        }
        // An item must exist after the current top, or the following index lookup fails.
        topPosition++
        val currentItem = fingerprintAdapter!!.currentList[topPosition]
        // Only VIP and promo cards get a callback on reaching the top. Any other item just updates
        // the indicator below.
        if (currentItem is VipCard) {
            currentItem.onBecameTop()
        } else if (currentItem is CardPromoFs) {
            CloudLogger.getInstance().log("CardPromoFs become top")
            currentItem.trackView()
        }
        // The indicator count comes from the new top item and is read after the index has moved.
        binding.mAdvIndicator.setCount(currentItem.getAdCardPos())
    }

    /**
     * Unpacks the toolbar data's progress and max into the two-argument updateTasksProgress
     * overload.
     */
    private fun updateTasksProgress(data: MeetingViewModel.ToolbarData) {
        updateTasksProgress(data.progress.progress, data.progress.max)
    }
}
