/*
 * Shows a swipeable card stack filled by two template requests: rotate pack cards, and one
 * retargeting card built for the current user's avatar. viewCreated sets up the layout manager and
 * adapter first, then starts both requests. Each success callback appends to the shared cardList
 * and pushes a fresh copy to the adapter, so the stack order follows whichever response arrives
 * first. The callbacks given to each card fingerprint swipe the top card left or right through
 * swipe(), which reconfigures the layout manager's animation before every swipe.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.data.domain.pack.TemplatePackCard
import ru.jaltanor.mobile._new.data.domain.pack.TemplateRetargetingCard
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.databinding.FragmentPackCardTemplateTestBinding
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.PackCardFingerprint
import ru.jaltanor.mobile.ui.adapters.meetings.fingerprints.PackRetargetingCardFingerprint
import ru.jaltanor.mobile.utils.LayoutTools
import timber.log.Timber

class PackCardTemplateTestFragment : PackBaseFragment<FragmentPackCardTemplateTestBinding>() {

    @Inject
    lateinit var packUiManager: PackUiManager

    private lateinit var manager: CardStackLayoutManager

    private lateinit var fingerprintAdapter: FingerprintAdapter

    /**
     * Collects cards from both requests; nothing in this class clears it, so it only grows while
     * the fragment lives.
     */
    private val cardList: MutableList<Item> = mutableListOf()

    /**
     * All callbacks are no-ops, so drags, swipes and rewinds change only what the stack shows and
     * trigger no follow-up work.
     */
    private val cardStackListener: CardStackListener = object : CardStackListener {
        override fun onCardDragging(direction: Direction, ratio: Float) {}
        override fun onCardSwiped(direction: Direction) {}
        override fun onCardRewound() {}
        override fun onCardCanceled() {}
        override fun onCardAppeared(view: View, position: Int) {}
        override fun onCardDisappeared(view: View, position: Int) {}
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun viewCreated(view: View) {
        // Must run before the two requests, because their callbacks use the lateinit
        // fingerprintAdapter and would throw if it were not yet assigned.
        initAdapter()
        getRotateTemplate()
        getRetargetingTemplate()
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPackCardTemplateTestBinding {
        return FragmentPackCardTemplateTestBinding.inflate(inflater, container, false)
    }

    private fun getRotateTemplate() {
        packManager.getTemplatePackCards(false, { pack, templates, _ ->
            Timber.d("getTemplateRotateMCard: get success")
            initPackCards(pack, templates)
        }, {
            Timber.e("getTemplateRotateMCard: get error")
        })
    }

    private fun getRetargetingTemplate() {
        packManager.getTemplateRetargetingCard(UserInfoManager.getInstance().avatar, null, false, { pack, templateRetargetingCard ->
            Timber.d("getRetargetingTemplate: get success")
            initRetargetingCards(pack, templateRetargetingCard)
        }, {
            Timber.e("getRetargetingTemplate: get error")
        })
    }

    private fun initPackCards(packInfo: PackInfo, templates: List<TemplatePackCard>) {
        // Example: if the retargeting card arrived first, cardList becomes [retargeting, t1, t2]
        // after this call, keeping that card on top.
        cardList.addAll(templates)
        // Submitting a copy keeps later additions to cardList from altering the list the adapter
        // already holds.
        fingerprintAdapter.submitList(cardList.toList())
    }

    private fun initRetargetingCards(packInfo: PackInfo, template: TemplateRetargetingCard) {
        cardList.add(template)
        fingerprintAdapter.submitList(cardList.toList())
    }

    private fun initAdapter() {
        initCardLayoutManager()
        binding.cardStackView.itemAnimator = null
        // A top inset of 108 dp, converted to pixels, leaves room above the first card.
        binding.cardStackView.setPadding(0, LayoutTools.convertDpToPixel(108F), 0, 0)

        // There is one fingerprint per card type; in each, the two lambdas swipe the top card left
        // or right and ignore which item and position triggered them.
        val itemList = listOf(
            PackCardFingerprint(
                packUiManager,
                { _: TemplatePackCard, _: Int -> swipe(Direction.Left) },
                { _: TemplatePackCard, _: Int -> swipe(Direction.Right) }
            ),
            PackRetargetingCardFingerprint(
                packUiManager,
                { _: TemplateRetargetingCard, _: Int -> swipe(Direction.Left) },
                { _: TemplateRetargetingCard, _: Int -> swipe(Direction.Right) }
            )
        )

        fingerprintAdapter = FingerprintAdapter(itemList)
        binding.cardStackView.adapter = fingerprintAdapter
    }

    /**
     * The animation setting must be applied to the manager before swipe(), since the stack view
     * animates with whatever setting the manager holds; duration is in milliseconds, 200 by
     * default.
     */
    private fun swipe(direction: Direction, duration: Int = 200) {
        val setting = SwipeAnimationSetting.Builder().apply {
            setDirection(direction)
            setDuration(duration)
            setInterpolator(AccelerateInterpolator())
        }.build()
        manager.setSwipeAnimationSetting(setting)
        binding.cardStackView.swipe()
    }

    private fun initCardLayoutManager() {
        // Cards tilt up to 30 degrees while dragged, and a drag counts as a swipe once its ratio
        // passes 0.1; Bottom is not allowed, so cards cannot be swiped down.
        manager = CardStackLayoutManager(activity, cardStackListener).apply {
            setCanScrollVertical(true)
            setMaxDegree(30.0f)
            setSwipeThreshold(0.1f)
            setDirections(listOf(Direction.Left, Direction.Right, Direction.Top))
        }
        binding.cardStackView.layoutManager = manager
    }

    companion object {
        @JvmStatic
        fun newInstance(source: String) = PackCardTemplateTestFragment().apply {
            arguments = Bundle().apply {
                putString("source", source)
            }
        }
    }
}
