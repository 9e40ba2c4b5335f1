/*
 * Turns CardUser items into swipe-deck cards for a RecyclerView-style adapter. The fingerprint
 * claims CardUser items, supplies the layout and diff rules, and creates holders. Each holder
 * wires its click listeners once in init. Those listeners read the holder's currently bound item
 * when clicked, while onBind refreshes every view from the item. The superlike tooltip flag is
 * read from SharedPrefs when the fingerprint is built and is shared by all its holders, so a
 * tooltip tap on one card stops it showing on every card bound later.
 */
package ru.jaltanor.mobile.ui.adapters.meetings.fingerprints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import by.kirich1409.viewbindingdelegate.viewBinding

import java.util.Locale

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.extensions.setVisible
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.api.response.pojo.GiftOffer
import ru.jaltanor.mobile.databinding.ListItemMeetingsUserV2Binding
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.adapters.MeetingPhotosAdapter
import ru.jaltanor.mobile.ui.adapters.OnItemClick
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.StringTools

/**
 * Holds the eight callbacks that card controls forward to. The fingerprint never invokes them on
 * its own, only from the listeners set up in UserCardViewHolder.
 */
class UserCardV2Fingerprint(
    private val userCardOnBuyGiftClicked: (GiftOffer) -> Unit,
    private val userCardOnProfileClicked: (CardUser) -> Unit,
    private val userCardOnSuperLikeClicked: (CardUser) -> Unit,
    private val userCardOnLikeClicked: (CardUser) -> Unit,
    private val userCardOnDisLikeClicked: (CardUser) -> Unit,
    private val userCardOnSendMessageClicked: (CardUser) -> Unit,
    private val userCardOnFabula2Clicked: (CardUser, View) -> Unit,
    private val userCardOnSuperlikeTutorClicked: (CardUser, View) -> Unit
) : ItemFingerprint<CardUser> {

    /**
     * Wrapped once so that the new photo adapter created on each bind gets the same gift listener.
     */
    private val onBuyGiftClicked = OnItemClick<GiftOffer> { userCardOnBuyGiftClicked(it) }
    /**
     * Converted to pixels once; it becomes the card stroke width only for VIP users and is reset
     * to 0 otherwise.
     */
    private val vipStroke = LayoutTools.convertDpToPixel(2f)
    /**
     * True only while the tooltip is not yet recorded as shown. Once the tutor tap sets it false,
     * nothing here sets it back for this fingerprint's lifetime.
     */
    private var needShowSuperlikeTutor = !SharedPrefs.getInstance().isTutorSuperlikeTooltipShown()

    override fun isRelativeItem(item: Item): Boolean {
        return item is CardUser
    }

    override val layoutId: Int get() {
        return R.layout.list_item_meetings_user_v2
    }

    override val diffUtil = object : DiffUtil.ItemCallback<CardUser>() {
        override fun areItemsTheSame(oldItem: CardUser, newItem: CardUser): Boolean {
            // Identity is the decrypted user id, so the same user with changed fields counts as a
            // content change rather than a remove plus insert. Content equality relies on
            // CardUser's equals.
            return oldItem.decryptedId == newItem.decryptedId
        }

        override fun areContentsTheSame(oldItem: CardUser, newItem: CardUser): Boolean {
            return oldItem == newItem
        }
    }


    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<CardUser> {
        // attachToRoot is false because the list attaches the holder's view itself.
        val inflate = layoutInflater.inflate(layoutId, parent, false)
        return UserCardViewHolder(inflate)
    }

    /**
     * Inner so its listeners can reach the fingerprint's callbacks and the shared
     * needShowSuperlikeTutor flag.
     */
    inner class UserCardViewHolder(itemView: View) : BaseViewHolder<CardUser>(itemView) {

        val binding by viewBinding(ListItemMeetingsUserV2Binding::bind)
        private var photosAdapter: MeetingPhotosAdapter? = null

        init {
            binding.pager.offscreenPageLimit = 1
            binding.pager.disableScroll(true)

            binding.controlPrevPhoto.setOnClickListener {
                // Steps back with wrap-around. With 3 photos on index 0: (0 - 1 + 3) % 3 = 2, the
                // last photo. Adding the size keeps the left side non-negative, since Kotlin's %
                // keeps the dividend's sign.
                val index =
                    (binding.pager.currentItem - 1 + item.photos.size) % item.photos.size
                val photo = item.photos[index]
                binding.pager.setCurrentItem(index, false)
                binding.photoIndicator.setCurrent(index)
                // The Fabula II button tracks the photo now shown, the same rule onBind applies to
                // the first photo.
                binding.ibFabula2.visibility = if (photo.isFabula2Enhanced) View.VISIBLE else View.GONE
                Fotostrana.getStatManager().metricaEvent(
                    "view",
                    "{\"Meeting\": \"Click Previous Photo\"}"
                )

            }
            binding.controlNextPhoto.setOnClickListener {
                // Steps forward with wrap-around: with 3 photos on index 2, (2 + 1) % 3 = 0.
                val index =
                    (binding.pager.currentItem + 1) % item.photos.size
                val photo = item.photos[index]
                binding.pager.setCurrentItem(index, false)
                binding.photoIndicator.setCurrent(index)
                binding.ibFabula2.visibility = if (photo.isFabula2Enhanced) View.VISIBLE else View.GONE
                Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Next Photo\"}")

            }

            binding.clBottomBar.setOnClickListener {
                userCardOnProfileClicked.invoke(item)
            }
            binding.ibSuperlikeBg.setOnClickListener {
                userCardOnSuperLikeClicked.invoke(item)
            }
            binding.ibLike.setOnClickListener {
                userCardOnLikeClicked.invoke(item)
            }
            binding.ibDislike.setOnClickListener {
                userCardOnDisLikeClicked.invoke(item)
            }
            binding.ibSendMessage.setOnClickListener {
                userCardOnSendMessageClicked.invoke(item)
            }
            binding.ibFabula2.setOnClickListener { userCardOnFabula2Clicked.invoke(item, it) }
            // Hides the tooltip and shows the badge text in its place, then persists the shown
            // state. It also clears the shared flag so later binds of any card skip the tooltip,
            // and finally forwards the item and the tapped view.
            binding.llSuperlikeTutor.setOnClickListener {
                binding.llSuperlikeTutor.gone()
                binding.tvUserSuperlike.visible()
                SharedPrefs.getInstance().setTutorSuperlikeTooltipShown(true)
                needShowSuperlikeTutor = false
                userCardOnSuperlikeTutorClicked(item, it)
            }
        }

        override fun onBind(item: CardUser) {
            super.onBind(item)

            binding.tvName.text = item.name

            binding.vOnline.setVisible(item.online)
            // Replaces the plain name set just above with the name plus age from getName.
            binding.tvName.text = getName(item)
            binding.tvCity.text = item.city

            val isSuperLike = item.isSuperLike
            binding.ivSuperlikeCardStatus.setVisible(isSuperLike)
            binding.tvUserSuperlike.setVisible(isSuperLike)
            // Picks the badge text for the opposite gender of the current user, e.g. a MALE user
            // gets the female badge string. The when is exhaustive over Gender, so a new Gender
            // value needs a branch here.
            val superlikeAdTextRes = when (UserInfoManager.getInstance().getGender()) {
                Gender.MALE -> R.string.meeting_superlike_badge_female
                Gender.FEMALE -> R.string.meeting_superlike_badge_male
            }
            binding.tvUserSuperlike.setText(superlikeAdTextRes)
            showTutorIfNeed(isSuperLike)
            binding.tvSuperlikeBadge.text = item.superLikesCount.toString()
            // A count of 0 hides the badge instead of showing "0".
            binding.tvSuperlikeBadge.setVisible(item.superLikesCount > 0)

            // A fresh adapter is built on every bind from this item's photos, so a recycled holder
            // never shows the previous user's photos. Photo taps open the profile like a
            // bottom-bar tap.
            photosAdapter = MeetingPhotosAdapter(itemView.context, item.photos).apply {
                setOnBuyClicked(onBuyGiftClicked)
            }
            photosAdapter?.apply {
                setOnPhotoClicked {
                    userCardOnProfileClicked(item)
                }
            }
            binding.pager.adapter = photosAdapter

            binding.photoIndicator.setCount(item.photos.size)
            binding.photoIndicator.setVisible(item.photos.isNotEmpty())

            binding.ibSendMessage.setVisible(!item.isHideButtons)

            // Overlays start fully transparent on each bind so a recycled holder shows no leftover
            // like, dislike or superlike overlay.
            binding.ivAppearingLike.alpha = 0f
            binding.ivAppearingDislike.alpha = 0f
            binding.ivAppearingSuperlike.alpha = 0f

            // Both branches set stroke and icon so a recycled holder does not keep a previous
            // user's VIP state.
            if (item.isVip) {
                binding.cardView.strokeWidth = vipStroke
                binding.ivVip.setVisible(true)
            } else {
                binding.cardView.strokeWidth = 0
                binding.ivVip.setVisible(false)
            }

            //for debug
            if (BuildConfig.DEV_BUILD) {
                // Only dev builds touch tvDebug; other builds leave it as the layout defines it.
                binding.tvDebug.setVisible(true)
                val debugText = "Id: ${item.decryptedId}\n" +
                        "Bot: ${item.bot}\n" +
                        "Beauty: ${item.isBeauty}\n" +
                        "ChatAvailable: ${item.isAvailableToChat}\n" +
                        "Like: ${item.like}\n" +
                        "Pool: ${item.sourcePool}\n" +
                        "Relation: ${item.usersRelation}\n" +
                        "SuperLike: ${item.isSuperLike}\n" +
                        "Vip: ${item.isVip}"
                binding.tvDebug.text = debugText
            }

            // скрываем фабулу II, если на ней нет печати
            val photo = item.photos.firstOrNull()
            // The shown page after bind is meant to be the first photo, so the button follows that
            // photo; with no photos it is hidden.
            binding.ibFabula2.visibility = if (photo?.isFabula2Enhanced == true) View.VISIBLE else View.GONE
        }

        /**
         * Both branches are posted to ibSuperlikeBg's message queue, so they run after the current
         * bind. The flag is checked when the posted block runs, not when showTutorIfNeed is
         * called, so a tutor tap in between is respected. While the tooltip is up, the badge text
         * is made invisible rather than gone, so it still takes its space.
         */
        private fun showTutorIfNeed(isSuperLike: Boolean) {
            if (!isSuperLike) {
                binding.ibSuperlikeBg.post {
                    binding.llSuperlikeTutor.gone()
                }
                return
            }
            binding.ibSuperlikeBg.post {
                if (needShowSuperlikeTutor) {
                    binding.tvUserSuperlike.invisible()
                    binding.llSuperlikeTutor.visible()
                    val infoRes = when (UserInfoManager.getInstance().getGender()) {
                        Gender.MALE -> R.string.popup_meeting_superlike_tutor_female_info
                        Gender.FEMALE -> R.string.popup_meeting_superlike_tutor_male_info
                    }
                    binding.tvInfo.setText(infoRes)
                } else {
                    binding.tvUserSuperlike.visible()
                    binding.llSuperlikeTutor.gone()
                }
            }
        }

        /**
         * An age above 0 is appended, e.g. name "Anna" and age 25 give "Anna, 25". An age of 0 or
         * less gives the name alone. The emoji-processed name goes through %s, so it is formatted
         * as a string in both branches.
         */
        private fun getName(item: CardUser): String {
            return if (item.age > 0)
                String.format(
                    Locale.getDefault(), "%s, %d",
                    StringTools.spannedEmojiHtml(item.name), item.age
                )
            else
                StringTools.spannedEmojiHtml(item.name).toString()
        }
    }

}
