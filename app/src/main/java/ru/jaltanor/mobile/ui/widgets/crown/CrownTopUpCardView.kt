/*
 * Shows a card for choosing among StorePiggyItem offers. The offers are sorted by amount and
 * stepped through with the minus and plus buttons, and the buy button hands the chosen offer to a
 * caller-supplied callback. The list and currentPos are shared state: setData resets the position
 * to 0, plus and minus move it only within the list's bounds, and selectItem draws the item at
 * that position, or a disabled zero state when there is none. The card also carries a progress bar
 * driven by a one-second CountDownTimer measured in seconds, which is cancelled on restart and on
 * detach.
 */
package ru.jaltanor.mobile.ui.widgets.crown

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.android.material.card.MaterialCardView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.disabled
import ru.jaltanor.mobile._new.core.extensions.enabled
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.isUsable
import ru.jaltanor.mobile._new.core.extensions.setText
import ru.jaltanor.mobile.databinding.ViewCrownTopUpBinding
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem
import java.util.concurrent.TimeUnit

class CrownTopUpCardView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attributeSet, defStyleAttr) {

    lateinit var binding: ViewCrownTopUpBinding
    /**
     * Holds the single running timer, or null when none is active.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        initView()
    }

    private fun initView() {
        binding = ViewCrownTopUpBinding.inflate(LayoutInflater.from(context), this)

        binding.apply {
            btnMinus.setOnClickListener { minus() }
            btnPlus.setOnClickListener { plus() }
        }
        // With no argument, the card starts in the disabled zero state until setData supplies
        // offers.
        selectItem()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    /**
     * This property is declared after the init block, so it is not yet initialised while initView
     * runs. That is acceptable only because selectItem(null) does not read data.
     */
    private val data = mutableListOf<StorePiggyItem>()
    fun setData(list: List<StorePiggyItem>) {
        data.clear()
        currentPos = 0
        // Sorting makes plus move toward larger amounts. For example, amounts 50, 10 and 30 become
        // 10, 30 and 50, and the card first shows 10.
        val updatedList = list.sortedBy { it.amount }
        updatedList.let {
            data.addAll(it)
            // An empty list yields null here, which shows the zero state and disables buying.
            selectItem(it.firstOrNull())
        }
    }

    private var currentPos = 0

    fun plus() {
        // At the last item, getOrNull returns null, so the position and display stay unchanged.
        // With three items at position 2, index 3 is null.
        data.getOrNull(currentPos + 1)?.let {
            currentPos++
            selectItem(it)
        }
    }

    fun minus() {
        // At position 0, getOrNull(-1) returns null, so minus does nothing.
        data.getOrNull(currentPos - 1)?.let {
            currentPos--
            selectItem(it)
        }
    }

    fun setOnBuyClick(click: (StorePiggyItem) -> Unit) {
        // Each call replaces the previous listener. The item is looked up at click time, so it
        // reflects the current position.
        binding.btnBuy.setOnClickListener {
            val selectedItem = data.getOrNull(currentPos)
            if (selectedItem != null)
                click(selectedItem)
            else Toast.makeText(binding.btnBuy.context, R.string.error_try_again, Toast.LENGTH_LONG).show()
        }
    }

    fun selectItem(item: StorePiggyItem? = null) {
        if (item != null) {
            val price = item.price
            val amount = item.amount

            binding.tvTopInfo.setText(R.string.crown_cardview_top_info, amount)

            binding.btnBuy.apply {
                setIconResource(R.drawable.ic_piggy_coin_17)
                setText(R.string.crown_cardview_button, price)
                enabled()
            }
            binding.tvCounterValue.text = amount.toString()
            binding.tvCoinsPrice.text = price.toString()
        } else {
            // Resetting the position keeps buy clicks and the steppers aligned with the zero
            // state.
            currentPos = 0
            binding.btnBuy.apply {
                icon = null
                setText(R.string.crown_cardview_button_0)
                disabled()
            }
            binding.tvCounterValue.text = "0"
            binding.tvTopInfo.setText(R.string.crown_cardview_top_info_default)
            binding.tvCoinsPrice.text = "0"
        }
    }

    fun setMax(max: Long) {
        binding.lpiProgress.max = max.toInt()
    }

    fun setProgress(value: Long) {
        // A value of 0 or less hides the bar. startTimer(0) then finishes at once and its onFinish
        // hides the bar again.
        binding.lpiProgress.visibility = if (value > 0) View.VISIBLE else View.GONE
        binding.lpiProgress.progress = value.toInt()
        startTimer(value)
    }

    private fun startTimer(ttl: Long) {
        stopTimer()
        // The value is read as seconds, so a ttl of 30 becomes a 30000 ms timer.
        val endMillis = TimeUnit.SECONDS.toMillis(ttl)
        val step = 1_000L

        countDownTimer = object : CountDownTimer(endMillis, step) {

            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 29400 ms remaining is shown as progress 29.
                val remainSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                if (context.isUsable()) {
                    binding.lpiProgress.progress = remainSeconds.toInt()
                }
            }

            // Unlike the progress-only card, finishing here hides only the bar and leaves the top
            // text untouched.
            override fun onFinish() {
                if (context.isUsable()) {
                    binding.lpiProgress.gone()
                }
            }

        }.apply { start() }
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
