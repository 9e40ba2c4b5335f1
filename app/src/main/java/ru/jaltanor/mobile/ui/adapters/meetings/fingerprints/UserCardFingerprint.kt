/*
 * Binds meeting user cards in a RecyclerView list and supplies the layout, diff rules, type check
 * and view-holder creation for CardUser items. Each holder looks up its views once, wires tap
 * zones and buttons to the constructor callbacks, and builds two looping animators. On each bind,
 * onBind fills in text, badges, VIP styling, the tooltip and the tutorial, gives the pager a fresh
 * photo adapter and restarts the animators; onViewDetached stops them. Photo navigation wraps
 * around the photo list and keeps the page indicator and the Fabula2 button in step with the
 * current photo. The superlike tooltip appears on the first superlike card bound while a persisted
 * flag is unset, and the flag is then set.
 */
package ru.jaltanor.mobile.ui.adapters.meetings.fingerprints

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.card.MaterialCardView
import java.util.Locale
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.api.response.pojo.GiftOffer
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.adapters.MeetingPhotosAdapter
import ru.jaltanor.mobile.ui.adapters.OnItemClick
import ru.jaltanor.mobile.ui.widgets.PagerWSwipe
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.StringTools
import ru.yoomoney.sdk.gui.utils.extensions.visible

/**
 * Each constructor lambda receives the user action from every holder this fingerprint creates, so
 * one fingerprint instance serves all cards in the list.
 */
class UserCardFingerprint(
    private val userCardOnSwipeTutorialShown: () -> Unit,
    private val userCardOnBuyGiftClicked: (GiftOffer) -> Unit,
    private val userCardOnProfileClicked: (CardUser) -> Unit,
    private val userCardOnSuperLikeClicked: (CardUser) -> Unit,
    private val userCardOnLikeClicked: (CardUser) -> Unit,
    private val userCardOnDisLikeClicked: (CardUser) -> Unit,
    private val userCardOnSendMessageClicked: (CardUser) -> Unit,
    private val userCardOnFabula2Clicked: (CardUser, View) -> Unit
) : ItemFingerprint<CardUser> {

    /**
     * Wraps the gift callback in an OnItemClick once per fingerprint, and the same instance is
     * handed to every photo adapter created in onBind.
     */
    private val onBuyGiftClicked: OnItemClick<GiftOffer> = OnItemClick<GiftOffer> { item ->
        userCardOnBuyGiftClicked(item)
    }

    /**
     * Click listeners are set once in init but read item only when a click happens, so each tap
     * acts on the card the holder shows at that moment.
     */
    inner class UserCardViewHolder(
        view: View,
        val onSwipeTutorShow: () -> Unit
    ) : BaseViewHolder<CardUser>(view) {
        /**
         * Replaced with a new adapter on every bind rather than reused across cards.
         */
        private var photosAdapter: MeetingPhotosAdapter? = null

        private var clRoot: CoordinatorLayout? = null
        private var cardView: MaterialCardView? = null
        private var tvName: TextView? = null
        private var tvCity: TextView? = null

        private var llOnline: View? = null

        private var pager: PagerWSwipe? = null
        private var photoIndicator: PhotoIndicatorView? = null

        private var llIndicatorContainer: LinearLayout? = null
        private var controlPrevPhoto: View? = null
        private var controlNextPhoto: View? = null
        private var controlOpenProfile: View? = null
        private var rlSwipeTutorial: ConstraintLayout? = null
        private var llBottomBar: ConstraintLayout? = null
        private var ibLike: ImageButton? = null
        private var ibDislike: ImageButton? = null

        private var btnSendMessage: ImageButton? = null
        private var ibFabula2: ImageButton? = null

        private var superlikeBg: ImageButton? = null
        private var superlikeBadge: TextView? = null
        private var superlikeShine: ImageView? = null
        private var superlike: ImageView? = null
        private var ivVip: ImageView? = null
        private var superlikeCardStatus: ImageView? = null
        private var superlikeCardStatusIcon: ImageView? = null

        private var superlikeTooltip: LinearLayout? = null
        private var ivAppearingSuperlike: FrameLayout? = null
        private var ivAppearingDislike: FrameLayout? = null
        private var ivAppearingLike: FrameLayout? = null
        private var superlikeTooltipText: TextView? = null
        private var closeTooltip: ImageView? = null
        private var superlikeTooltipTriangle: ImageView? = null
        private var tvDebug: TextView? = null

        private var superLikeFireAnimation: ObjectAnimator? = null
        private var superlikeShineAnimation: ObjectAnimator? = null

        /**
         * View lookups and listener wiring happen once per holder, not per bind, so later binds
         * only change contents and visibility.
         */
        init {
            clRoot = itemView.findViewById(R.id.clRoot) as CoordinatorLayout?
            cardView = itemView.findViewById(R.id.cardView) as MaterialCardView?
            tvName = itemView.findViewById(R.id.tvName) as TextView?
            tvCity = itemView.findViewById(R.id.tvCity) as TextView?
            llOnline = itemView.findViewById(R.id.llOnline)
            pager = itemView.findViewById(R.id.pager) as PagerWSwipe?
            photoIndicator = itemView.findViewById<PhotoIndicatorView>(R.id.mPhotoIndicator)
            llIndicatorContainer = itemView.findViewById<LinearLayout>(R.id.llIndicatorContainer)
            controlPrevPhoto = itemView.findViewById(R.id.controlPrevPhoto)
            controlNextPhoto = itemView.findViewById(R.id.controlNextPhoto)
            controlOpenProfile = itemView.findViewById(R.id.controlOpenProfile)
            rlSwipeTutorial = itemView.findViewById<ConstraintLayout>(R.id.rlSwipeTutorial)
            llBottomBar = itemView.findViewById<ConstraintLayout>(R.id.llBottomBar)
            ibLike = itemView.findViewById<ImageButton>(R.id.llLike)
            ibDislike = itemView.findViewById<ImageButton>(R.id.llDislike)

            btnSendMessage = itemView.findViewById<ImageButton>(R.id.btnSendMessage)
            ibFabula2 = itemView.findViewById<ImageButton>(R.id.ibFabula2)

            superlikeBg = itemView.findViewById<ImageButton>(R.id.superlikeBg)
            superlikeBadge = itemView.findViewById<TextView>(R.id.superlikeBadge)
            superlikeShine = itemView.findViewById<ImageView>(R.id.superlikeShine)
            superlike = itemView.findViewById<ImageView>(R.id.superlike)
            ivVip = itemView.findViewById<ImageView>(R.id.ivVip)
            superlikeCardStatus = itemView.findViewById<ImageView>(R.id.superlikeCardStatus)
            superlikeCardStatusIcon = itemView.findViewById<ImageView>(R.id.superlikeCardStatusIcon)

            superlikeTooltip = itemView.findViewById<LinearLayout>(R.id.superlikeTooltip)
            ivAppearingSuperlike = itemView.findViewById<FrameLayout>(R.id.ivAppearingSuperlike)
            ivAppearingDislike = itemView.findViewById<FrameLayout>(R.id.ivAppearingDislike)
            ivAppearingLike = itemView.findViewById<FrameLayout>(R.id.ivAppearingLike)
            superlikeTooltipText = itemView.findViewById<TextView>(R.id.superlikeTooltipText)
            closeTooltip = itemView.findViewById<ImageView>(R.id.closeTooltip)
            superlikeTooltipTriangle = itemView.findViewById<ImageView>(R.id.superlikeTooltipTriangle)
            tvDebug = itemView.findViewById<TextView>(R.id.tvDebug)

            // Photo changes go through the prev/next tap zones below, which jump pages with
            // setCurrentItem(pos, false) and no smooth scroll.
            pager?.setOffscreenPageLimit(1)
            pager?.disableScroll(true)

            controlPrevPhoto?.setOnClickListener {
                val size = item.photos.size
                // Adding size before the modulo keeps the index non-negative: with 4 photos and
                // page 0 showing, (0 - 1 + 4) % 4 = 3, so it wraps to the last photo.
                var pos = (this.pager?.currentItem?.minus(1)!! + size) % item.photos.size
                val photo = item.photos[pos]
                pager?.setCurrentItem(pos, false)
                photoIndicator?.setCurrent(pos)

                // The Fabula2 button follows the photo just shown, so it appears and disappears as
                // the user pages.
                ibFabula2?.visibility = if (photo.isFabula2Enhanced) View.VISIBLE else View.GONE

                Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Previous Photo\"}")
            }

            controlNextPhoto?.setOnClickListener {
                // Wraps forward: with 4 photos and page 3 showing, (3 + 1) % 4 = 0; if pager is
                // null the index falls back to 0.
                val pos = (pager?.currentItem?.plus(1) ?: 0) % item.photos.size
                val photo = item.photos[pos]
                pager?.setCurrentItem(pos, false)
                photoIndicator?.setCurrent(pos)

                ibFabula2?.visibility = if (photo.isFabula2Enhanced) View.VISIBLE else View.GONE

                Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Next Photo\"}")
            }

            // Tapping the bottom bar opens the profile, the same callback the photo adapter uses
            // for photo taps.
            llBottomBar?.setOnClickListener {
                userCardOnProfileClicked(item)
            }

            superlikeBg?.setOnClickListener {
                userCardOnSuperLikeClicked(item)
            }

            ibLike?.setOnClickListener {
                userCardOnLikeClicked(item)
            }

            ibDislike?.setOnClickListener {
                userCardOnDisLikeClicked(item)
            }

            btnSendMessage?.setOnClickListener {
                userCardOnSendMessageClicked(item)
            }

            // Also passes the tapped view to the callback, unlike the other buttons.
            ibFabula2?.setOnClickListener {
                userCardOnFabula2Clicked(item, it)
            }

            // The 12 keyframes spread evenly over 5000 ms, about 455 ms apart. Scale stays 1 for
            // the first nine gaps (about 4091 ms), reaches 1.4 at about 4545 ms and returns to 1
            // at 5000 ms, giving one short pulse per cycle.
            val propertyHolderY = PropertyValuesHolder.ofFloat(
                View.SCALE_Y,
                1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1.4f, 1f
            )
            val propertyHolderX = PropertyValuesHolder.ofFloat(
                View.SCALE_X,
                1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1.4f, 1f
            )
            // Animates the superlike icon's X and Y scale together so the pulse stays
            // proportional; it repeats until stopShine runs.
            this.superLikeFireAnimation = ObjectAnimator.ofPropertyValuesHolder(superlike, propertyHolderX, propertyHolderY)
                .apply {
                    repeatCount = ValueAnimator.INFINITE
                    duration = 5000
                    repeatMode = ValueAnimator.RESTART
                    interpolator = LinearInterpolator()
                }

            // The 8 keyframes lie about 714 ms apart over 5000 ms. The shine rests at 0 for about
            // 4286 ms, slides 32 dp in the last gap, then RESTART snaps it back to 0.
            val shinePropertyHolder = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                0f, 0f, 0f, 0f, 0f, 0f, 0f,
                LayoutTools.convertDpToPixel(32f).toFloat()
            )

            this.superlikeShineAnimation = ObjectAnimator.ofPropertyValuesHolder(superlikeShine, shinePropertyHolder)
                .apply {
                    repeatCount = ValueAnimator.INFINITE
                    duration = 5000
                    repeatMode = ValueAnimator.RESTART
                    interpolator = LinearInterpolator()
                }
        }

        /**
         * Every visible property set here is set on every bind, in both branches, so a recycled
         * holder keeps nothing from its previous card (tvDebug aside).
         */
        override fun onBind(item: CardUser) {
            super.onBind(item)

            tvName?.text = item.name

            llOnline?.visible = item.online

            // getName's result is the text that stays shown; it adds the age when one is known.
            tvName?.setText(getName(item))
            tvCity?.text = item.city

            superlikeCardStatus?.visible = item.isSuperLike
            superlikeCardStatusIcon?.visible = item.isSuperLike

            // Runs on every bind, so a non-superlike card, or any card after the flag is set,
            // hides the tooltip again.
            showTooltipIfNeed(item.isSuperLike)

            superlikeBadge?.setText(item.superLikesCount.toString())
            superlikeBadge?.visible = item.superLikesCount > 0

            // The swipe tutorial can only show on the card at adapter position 0 and only when the
            // item asks for it. The callback fires on each such bind, so repeated binds of the
            // first card call it again.
            if (bindingAdapterPosition == 0) {
                if (item.isShowSwipeTutorial) {
                    rlSwipeTutorial?.visible = true
                    onSwipeTutorShow.invoke()
                } else {
                    rlSwipeTutorial?.visible = false
                }
            } else {
                rlSwipeTutorial?.visible = false
            }

            // photosAdapter is assigned just above, so the let block below always runs.
            photosAdapter = MeetingPhotosAdapter(itemView.context, item.photos)
            photosAdapter?.let {
                it.setOnBuyClicked(onBuyGiftClicked)
                it.setOnPhotoClicked { userCardOnProfileClicked(item) }
                pager?.let { it1 -> it1.adapter = photosAdapter }
                // The indicator count follows this card's photo list, and the indicator is hidden
                // when the list is empty.
                photoIndicator?.let { it1 -> it1.setCount(item.photos.size) }

                photoIndicator?.visible = item.photos.isNotEmpty()

                btnSendMessage?.visible = !item.isHideButtons

                // startShine stops the animators first, so each bind restarts both loops from
                // their first keyframe.
                startShine()

                // Each bind starts the three overlays fully transparent.
                ivAppearingLike?.alpha = 0f
                ivAppearingDislike?.alpha = 0f
                ivAppearingSuperlike?.alpha = 0f
            }

            // VIP cards get a 2 dp stroke and badge; other cards get stroke 0 and no badge,
            // clearing any VIP styling left from an earlier card.
            if (item.isVip) {
                cardView?.setStrokeWidth(vipStroke)
                ivVip?.visible = true
            } else {
                cardView?.setStrokeWidth(0)
                ivVip?.visible = false
            }


            // Fills a text block of identifiers and flags, only in builds where DEV_BUILD is true.
            if (BuildConfig.DEV_BUILD) {
                tvDebug?.visible = true
                val text = buildString {
                    append("Id: ${item.decryptedId}\n")
                    append("Bot: ${item.bot}\n")
                    append("Beauty: ${item.isBeauty}\n")
                    append("ChatAvailable: ${item.isAvailableToChat}\n")
                    append("Like: ${item.like}\n")
                    append("Pool: ${item.sourcePool}\n")
                    append("Relation: ${item.usersRelation}\n")
                    append("SuperLike: ${item.isSuperLike}\n")
                    append("Vip: ${item.isVip}")
                }
                tvDebug?.text = text
            }

            // An empty photo list hides the Fabula2 button. The Fabula2 button starts in step with
            // photo 0, matching the adapter's initial page.
            val firstPhotoIsFabula2Enchanced: Boolean = item.photos.firstOrNull()?.isFabula2Enhanced == true
            ibFabula2?.visibility = if (firstPhotoIsFabula2Enchanced) View.VISIBLE else View.GONE
        }

        /**
         * Both animators repeat without end, so detaching stops them; the next bind starts them
         * again.
         */
        override fun onViewDetached() {
            super.onViewDetached()
            stopShine()
        }

        /**
         * Takes the card's superlike flag and reads the persisted tutorial flag to decide whether
         * the tooltip and its triangle show.
         */
        private fun showTooltipIfNeed(isSuperlike: Boolean) {
            if (isSuperlike && !SharedPrefs.getPersistInstance().isTutorSuperlikeTooltipShown) {
                superlikeTooltip?.visible = true
                superlikeTooltipTriangle?.visible = true

                // The when has one branch per Gender value, and each chooses the string resource
                // shown for the current user's gender.
                val tooltipText = when (UserInfoManager.getInstance().getGender()) {
                    Gender.MALE -> R.string.vip_advantage_superlikes_meeting_tooltip_female
                    Gender.FEMALE -> R.string.vip_advantage_superlikes_meeting_tooltip_male
                }

                superlikeTooltipText?.setText(tooltipText)

                // Closing only hides the two views; the persisted flag is already set below.
                closeTooltip?.setOnClickListener {
                    superlikeTooltip?.visible = false
                    superlikeTooltipTriangle?.visible = false
                }
                // The flag is written as soon as the tooltip appears, not when it is closed, so
                // later binds hide it even if the user never taps close.
                SharedPrefs.getPersistInstance().isTutorSuperlikeTooltipShown = true
            } else {
                superlikeTooltip?.visible = false
                superlikeTooltipTriangle?.visible = false
            }
        }

        /**
         * stopShine runs first so a running animator is not started a second time.
         */
        private fun startShine() {
            stopShine()

            superlikeShine?.visible = true
            superlikeShineAnimation?.start()

            superLikeFireAnimation?.start()
        }

        /**
         * end() then cancel() on each animator. Hiding superlikeShine here means the shine shows
         * only between startShine and the next stop.
         */
        private fun stopShine() {
            superlikeShine?.visible = false
            superlikeShineAnimation?.end()
            superlikeShineAnimation?.cancel()

            superLikeFireAnimation?.end()
            superLikeFireAnimation?.cancel()
        }

        /**
         * Adds the age only when it is positive. Name "N" with age 25 gives "N, 25"; age 0 gives
         * "N". Digits follow the default locale.
         */
        private fun getName(item: CardUser): String {
            val name: String
            if (item.age > 0) {
                name = String.format(
                    Locale.getDefault(), "%s, %d",
                    StringTools.spannedEmojiHtml(item.name), item.age
                )
            } else {
                name = StringTools.spannedEmojiHtml(item.name).toString()
            }

            return name
        }
    }

    /**
     * Computed once when the fingerprint is built; the inner holder class reads it for VIP cards.
     */
    private val vipStroke: Int = LayoutTools.convertDpToPixel(2f)
    override val layoutId: Int = R.layout.list_item_meetings_user

    /**
     * Two cards are the same item when their decryptedId matches. Their contents match only when
     * CardUser equality holds, and any difference triggers a rebind.
     */
    override val diffUtil: DiffUtil.ItemCallback<CardUser> = object : DiffUtil.ItemCallback<CardUser>() {
        override fun areItemsTheSame(oldItem: CardUser, newItem: CardUser): Boolean =
            oldItem.decryptedId == newItem.decryptedId

        override fun areContentsTheSame(oldItem: CardUser, newItem: CardUser): Boolean =
            oldItem == newItem
    }

    /**
     * Only CardUser items are handled by this fingerprint.
     */
    override fun isRelativeItem(item: Item): Boolean = item is CardUser

    /**
     * Inflates without attaching to the parent, as RecyclerView attaches the view itself, and
     * hands the holder the swipe-tutorial callback.
     */
    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CardUser> {
        return UserCardViewHolder(layoutInflater.inflate(layoutId, parent, false), userCardOnSwipeTutorialShown)
    }
}
