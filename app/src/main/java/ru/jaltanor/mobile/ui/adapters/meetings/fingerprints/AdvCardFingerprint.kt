/*
 * Shows ad cards in the meetings list, each with an optional countdown. Binding a card asks the ad
 * manager to draw the card's named place into its container, using a bundle of per-provider
 * layouts. If the card is marked shown and has time left, a per-holder CountDownTimer ticks each
 * second and writes the remaining time back into the card. The owner is told through callbacks
 * when a timer starts, when it finishes and when the disable label is tapped. Detaching the row
 * cancels the timer and marks the place's current provider CLOSED, so a later bind resumes from
 * the stored time.
 */
package ru.jaltanor.mobile.ui.adapters.meetings.fingerprints

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.providers.FsAdmobNativeBannerProvider
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetNativeBannerProvider
import ru.jaltanor.mobile.fsAd.providers.FsYandexNativeBannerProvider
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.models.meetings.CardAdv
import ru.yoomoney.sdk.gui.utils.extensions.show
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AdvCardFingerprint(
    private val adManager: FsAdManager,
    private val advCardTimerStarted: (CardAdv) -> Unit,
    val advCardTimerFinished: (CardAdv) -> Unit,
    private val advCardDisableAdvClick: (CardAdv) -> Unit
) : ItemFingerprint<CardAdv> {

    override val diffUtil = object : DiffUtil.ItemCallback<CardAdv>() {
        override fun areItemsTheSame(oldItem: CardAdv, newItem: CardAdv): Boolean {
            // Both checks return false, so DiffUtil never matches an old ad card with a new one.
            // Every list update removes and re-inserts ad cards, which rebinds them and presents
            // the ad again.
            return false
        }

        override fun areContentsTheSame(oldItem: CardAdv, newItem: CardAdv): Boolean {
            return false
        }
    }

    override fun isRelativeItem(item: Item): Boolean {
        return item is CardAdv
    }

    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<CardAdv> {
        val view = layoutInflater.inflate(layoutId, parent, false)
        return AdvCardViewHolder(view)
    }

    override val layoutId: Int get() = R.layout.list_item_meetings_adv


    inner class AdvCardViewHolder(view: View) : BaseViewHolder<CardAdv>(view) {
        private var timer: CountDownTimer? = null
        private val cvRoot = itemView.findViewById<ViewGroup>(R.id.cvRoot)
        private val flAdv = itemView.findViewById<ViewGroup>(R.id.flAdv)
        private val tvDisable = itemView.findViewById<TextView>(R.id.tvDisable)
        val tvTimer = itemView.findViewById<TextView>(R.id.tvTimer)
        private val tvDebug = itemView.findViewById<TextView>(R.id.tvDebug)

        // Layouts used by the native banner providers to render the card
        private val params = Bundle().apply {
            // Each provider's layouts sit under that provider's own key constant, so all of them
            // share one bundle.
            putInt(FsYandexNativeBannerProvider.LAYOUT_ID_CONTENT, R.layout.view_yandex_native_card_content)
            putInt(FsYandexNativeBannerProvider.LAYOUT_ID_APP_INSTALL, R.layout.view_yandex_native_card_install)
            putInt(FsYandexNativeBannerProvider.LAYOUT_ID_IMAGE, R.layout.view_yandex_native_card_media)

            putInt(FsMyTargetNativeBannerProvider.LAYOUT_ID, R.layout.view_mytarget_native_card)

            putInt(FsAdmobNativeBannerProvider.LAYOUT_ID, R.layout.view_admob_native_card)
        }

        init {
            tvDisable?.setOnClickListener {
                // The lambda reads item when tapped, not when registered, so a recycled holder
                // reports the card it currently shows.
                advCardDisableAdvClick.invoke(item)
            }
        }

        override fun onBind(item: CardAdv, payloads: List<Any>) {
            super.onBind(item, payloads)
            // A payload bind only logs here; it does not present the ad again or touch the timer.
            Timber.d("onBind (payloads) $bindingAdapterPosition")
        }

        override fun onBind(item: CardAdv) {
            super.onBind(item)
            Timber.d("onBind $bindingAdapterPosition")

            // This runs on every full bind, including each rebind forced by the diff callback
            // above.
            adManager.ad.present(item.placeName, flAdv, params)

            if (BuildConfig.DEV_BUILD) {
                val place = adManager.ad.getPlace(item.placeName)
                tvDebug?.show()
                tvDebug?.text =
                    "${place?.currentProvider?.javaClass?.simpleName}\n" +
                            "${place.id}: Pos=${bindingAdapterPosition}"
            }

            // A recycled holder may still run a timer from a previous card, so the else branch
            // cancels it. invisible keeps the timer's space in the layout.
            if (item.shown && !item.isFinish()) {
                tvTimer?.show()
                startTimer(item)
                advCardTimerStarted.invoke(item)
            } else {
                tvTimer?.invisible()
                stopTimer()
            }
        }

        private fun startTimer(item: CardAdv) {
            // Any earlier timer is cancelled first, so two timers never write to tvTimer or to a
            // card at once.
            stopTimer()
            if (!item.isFinish()) {
                timer =
                    object : CountDownTimer(item.timeRest, TimeUnit.SECONDS.toMillis(1)) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Storing the remaining time in the card lets a later bind resume from
                            // this point instead of restarting the full duration.
                            item.timeRest = millisUntilFinished
                            tvTimer?.text =
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString()
                        }

                        override fun onFinish() {
                            tvTimer?.invisible()
                            // Remaining time is set to zero before the finish callback runs, so
                            // the callback sees a spent card.
                            item.timeRest = 0
                            advCardTimerFinished.invoke(item)
                        }
                    }

                timer?.start()
            }
        }

        private fun stopTimer() {
            timer?.cancel()
            timer = null
        }

        override fun onViewDetached() {
            super.onViewDetached()
            Timber.d("onViewDetached $bindingAdapterPosition")
            // The timer stops on detach, but timeRest keeps the value from the last tick.
            stopTimer()

            val place = adManager.ad.getPlace(item.placeName)
            // The place is looked up by the bound card's placeName, and its active provider is
            // marked CLOSED.
            place.currentProvider.status = FsAdProvider.ProviderStatus.CLOSED
        }
    }
}
