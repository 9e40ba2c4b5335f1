/*
 * Renders a CardUser as a meetings card in a RecyclerView: the fingerprint matches items by type,
 * inflates the male-variant layout and supplies a DiffUtil callback. Each view holder wires its
 * click listeners once in init and uses the holder's item property at click time, while onBind
 * fills the views, builds a fresh photo pager adapter and resets per-card visual state. User
 * actions leave through the constructor callbacks. The superlike tutorial flag lives on the
 * fingerprint, so every holder it creates shares it; dismissing the tutorial persists the choice
 * in SharedPrefs and clears the flag in memory.
 */
package ru.jaltanor.mobile.ui.adapters.meetings.fingerprints

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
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
import ru.jaltanor.mobile.databinding.ListItemMeetingsUserV2MaleBinding
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.adapters.MeetingPhotosAdapter
import ru.jaltanor.mobile.ui.adapters.OnItemClick
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.StringTools

/**
 * Each constructor lambda receives the card's CardUser, or the GiftOffer for purchases; the
 * Fabula2 and superlike tutorial callbacks also get the tapped View.
 */
@SuppressLint("SetTextI18n")
class UserCardV2MaleFingerprint(private val userCardOnBuyGiftClicked: (gift: GiftOffer) -> Unit,
                                private val userCardOnProfileClicked: (item: CardUser) -> Unit,
                                private val userCardOnLikeClicked: (item: CardUser) -> Unit,
                                private val userCardOnDisLikeClicked: (item: CardUser) -> Unit,
                                private val userCardOnSendMessageClicked: (item: CardUser) -> Unit,
                                private val userCardOnGiftClicked: (item: CardUser) -> Unit,
                                private val userCardOnFabula2Clicked: (item: CardUser, button: View) -> Unit,
                                private val userCardOnSuperlikeTutorClicked: (item: CardUser, button: View) -> Unit) : ItemFingerprint<CardUser> {

    override fun isRelativeItem(item: Item) = item is CardUser
    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CardUser> {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        return UserCardViewHolder(layoutInflater.inflate(layoutId, parent, false))
    }


    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.list_item_meetings_user_v2_male


    /**
     * Adapts the constructor lambda to OnItemClick once, so every photo adapter built in onBind
     * reuses this one listener.
     */
    private val onBuyGiftClicked = OnItemClick<GiftOffer> { item ->
        userCardOnBuyGiftClicked(item)
    }

    /**
     * Converted from 2dp to pixels once per fingerprint rather than on every bind.
     */
    private val vipStroke = LayoutTools.convertDpToPixel(2F)
    /**
     * Read from SharedPrefs only when the fingerprint is created; it is a var so that dismissing
     * the tutorial in one holder stops it appearing in the others.
     */
    private var needShowSuperlikeTutor = !SharedPrefs.getInstance().isTutorSuperlikeTooltipShown
    override val diffUtil = object : DiffUtil.ItemCallback<CardUser>() {
        // Cards with the same decryptedId count as the same item, so a changed card is rebound in
        // place instead of being removed and reinserted.
        override fun areItemsTheSame(oldItem: CardUser, newItem: CardUser) = oldItem.decryptedId == newItem.decryptedId
        // Relies on CardUser's equals to decide whether a rebind is needed.
        override fun areContentsTheSame(oldItem: CardUser, newItem: CardUser) = oldItem == newItem
    }

    inner class UserCardViewHolder(itemView: View) : BaseViewHolder<CardUser>(itemView) {

        val binding by viewBinding(ListItemMeetingsUserV2MaleBinding::bind)
        private var photosAdapter: MeetingPhotosAdapter? = null

        init {
            with(binding) {

                // The prev and next controls below change the page explicitly with setCurrentItem.
                pager.setOffscreenPageLimit(1)
                pager.disableScroll(true)

                //кнопки-переключатели фоток
                controlPrevPhoto.setOnClickListener {
                    // Without this guard the modulo below would divide by zero on a card with no
                    // photos.
                    if (item.photos.isEmpty()) return@setOnClickListener
                    // Adding the size before the modulo wraps backwards: from page 0 of 4 photos,
                    // (0 - 1 + 4) % 4 = 3, the last photo.
                    val position = (pager.getCurrentItem() - 1 + item.photos.size) % item.photos.size
                    val photo = item.photos[position]
                    pager.setCurrentItem(position, false)
                    photoIndicator.setCurrent(position)

                    // The Fabula2 button follows whichever photo is now showing, not just the
                    // first one.
                    ibFabula2.isVisible = photo.isFabula2Enhanced

                    Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Previous Photo\"}")
                }
                controlNextPhoto.setOnClickListener {
                    if (item.photos.isEmpty()) return@setOnClickListener
                    // Wraps forwards: from page 3 of 4 photos, (3 + 1) % 4 = 0.
                    val position = (pager.getCurrentItem() + 1) % item.photos.size
                    val photo = item.photos[position]
                    pager.setCurrentItem(position, false)
                    photoIndicator.setCurrent(position)

                    ibFabula2.isVisible = photo.isFabula2Enhanced

                    Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Next Photo\"}")
                }

                //действия карты
                clBottomBar.setOnClickListener {
                    userCardOnProfileClicked(item)
                }
                ibLike.setOnClickListener {
                    userCardOnLikeClicked(item)
                }
                ibDislike.setOnClickListener {
                    userCardOnDisLikeClicked(item)
                }
                ibSendMessage.setOnClickListener {
                    userCardOnSendMessageClicked(item)
                }
                ibGift.setOnClickListener { userCardOnGiftClicked(item) }
                ibFabula2.setOnClickListener { button ->
                    userCardOnFabula2Clicked(item, button)
                }
                // Dismissing the tutorial brings the superlike badge back, saves the dismissal and
                // clears the shared flag before notifying the owner.
                llSuperlikeTutor.setOnClickListener { button ->
                    llSuperlikeTutor.gone()
                    tvUserSuperlike.visible()
                    SharedPrefs.getInstance().setTutorSuperlikeTooltipShown(true)
                    needShowSuperlikeTutor = false
                    userCardOnSuperlikeTutorClicked(item, button)
                }
            }
        }


        override fun onBind(item: CardUser) {
            super.onBind(item)
            with(binding) {

                // This text is replaced a few lines down by getName, so only the formatted name
                // with age stays.
                tvName.text = item.name
                vOnline.setVisible(item.online)

                tvName.text = getName(item)
                tvCity.text = item.city

                ivSuperlikeCardStatus.setVisible(item.isSuperLike)
                tvUserSuperlike.setVisible(item.isSuperLike)

                //чтобы показать букву М или Ж , в зависимости от пола пользователя
                tvUserSuperlike.setText(
                        when (UserInfoManager.getInstance().getGender()) {
                            // The badge names the opposite gender to the current user's; the when
                            // has no else branch, so it must cover every Gender value.
                            Gender.MALE -> R.string.meeting_superlike_badge_female
                            Gender.FEMALE -> R.string.meeting_superlike_badge_male
                        })

                // Called after the badge setup so that the posted tutorial logic can override the
                // badge visibility.
                showTutorIfNeed(item.isSuperLike)

                //список фоток
                photosAdapter = MeetingPhotosAdapter(itemView.context, item.photos).apply {
                    setOnBuyClicked(onBuyGiftClicked)
                }
                // A new adapter is built on each bind, and this listener captures the item of this
                // bind; tapping a photo opens the profile like the bottom bar does.
                photosAdapter?.setOnPhotoClicked { userCardOnProfileClicked(item) }
                pager.setAdapter(photosAdapter)

                // The indicator is hidden when there are no photos.
                photoIndicator.setCount(item.photos.size)
                photoIndicator.setVisible(item.photos.isNotEmpty())

                //если тру - прячем кнопку отправки сообщения
                ibSendMessage.setVisible(!item.isHideButtons)

                //возвращаем в исходное невидимое состояние анимации появления иконки
                ivAppearingLike.setAlpha(0F)
                ivAppearingDislike.setAlpha(0F)
                ivAppearingSuperlike.setAlpha(0F)

                // Both branches set the stroke and icon so that a recycled view never keeps a
                // previous card's VIP styling.
                if (item.isVip) {
                    cardView.setStrokeWidth(vipStroke)
                    ivVip.setVisible(true)
                } else {
                    cardView.setStrokeWidth(0)
                    ivVip.setVisible(false)
                }


                // The debug panel lists the card's internal fields and is filled only in builds
                // with DEV_BUILD set.
                if (BuildConfig.DEV_BUILD) {
                    tvDebug.setVisible(true)
                    tvDebug.text = """
                    Id: ${item.decryptedId}
                    Bot: ${item.bot}
                    Beauty: ${item.isBeauty}
                    ChatAvailable: ${item.isAvailableToChat}
                    Like: ${item.like}
                    Pool: ${item.sourcePool}
                    Relation: ${item.usersRelation}
                    SuperLike: ${item.isSuperLike}
                    Vip: ${item.isVip}
                    """.trimIndent()
                }


                //кнопка Fabula2 видна, если первое фото обработано
                ibFabula2.isVisible = item.photos.firstOrNull()?.isFabula2Enhanced == true
            }
        }

        /**
         * Both branches post to the root view, so the change runs later on the UI thread, after
         * the current bind, and the tutorial check reads needShowSuperlikeTutor at that moment,
         * not at bind time. On a non-superlike card the tutorial is hidden, so a recycled view
         * does not keep it.
         */
        private fun showTutorIfNeed(isSuperLike: Boolean) {
            if (isSuperLike) {
                binding.root.post(Runnable {
                    if (needShowSuperlikeTutor) {
                        // invisible rather than gone keeps the badge's space in the layout while
                        // the tutorial covers it.
                        binding.tvUserSuperlike.invisible()
                        binding.llSuperlikeTutor.visible()

                        //чтобы показать текст с "Ж" или "М" в зависимости от пола пользователя
                        binding.tvInfo.setText(when (UserInfoManager.getInstance().getGender()) {
                            Gender.MALE -> R.string.popup_meeting_superlike_tutor_female_info
                            Gender.FEMALE -> R.string.popup_meeting_superlike_tutor_male_info
                        })
                    } else {
                        binding.tvUserSuperlike.visible()
                        binding.llSuperlikeTutor.gone()
                    }
                })
            } else {
                binding.root.post(Runnable {
                    binding.llSuperlikeTutor.gone()
                })
            }
        }

        /**
         * When age is above zero it is appended to the emoji-rendered name, for example "Name" and
         * 25 give "Name, 25"; an age of zero or less shows the name alone.
         */
        private fun getName(item: CardUser): String {
            return if (item.age > 0) {
                String.format(Locale.getDefault(), "%s, %d", StringTools.spannedEmojiHtml(item.name), item.age)
            } else {
                StringTools.spannedEmojiHtml(item.name).toString()
            }
        }
    }
}
