/*
 * Shows piggy-box items for VIP points with a time-left label, loaded from the billing store
 * endpoint using the saved access token. One successful response feeds both the item list and the
 * label, while a missing payload or a network failure only shows an error toast. When less than an
 * hour remains, a one-second CountDownTimer keeps the label live and refetches on expiry, and
 * onDestroy cancels it. Clicking an item either opens a purchase bottom sheet or returns
 * RESULT_OPEN_STORE and closes, depending on whether any product reports enough money. A completed
 * purchase restarts the app at WelcomeActivity in a cleared task.
 */
package ru.jaltanor.mobile.ui.activities.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.managers.VipPointsPromoManager
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.models.store.StoreBillingResponse
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyPointsResponse
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.base.BaseActivity
import ru.jaltanor.mobile.ui.adapters.ClickListener
import ru.jaltanor.mobile.ui.adapters.store.PiggyItemsAdapter
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.SharedPrefs
import ru.jaltanor.mobile.utils.recycler.SpacesItemDecoration

class PointsVipPromoActivity : BaseActivity(), ClickListener<StorePiggyItem>,
        PiggyBoxBuyBottomDialogFragment.OnPiggyPointBuyListener {

    companion object {
        @JvmStatic
        fun getInstance(context: Context): Intent {
            return Intent(context, PointsVipPromoActivity::class.java)
        }
    }

    /**
     * This event name is shared by every analytics call here, and the second argument tells the
     * actions apart.
     */
    private val statEvent = "PiggyBoxVipPromo"

    /**
     * Set in showProducts from server data, it decides in onItemClicked between the buy dialog and
     * the store redirect. It stays false until billing has loaded.
     */
    private var enoughMoney: Boolean = false
    private var piggyItemsAdapter: PiggyItemsAdapter? = null
    /**
     * Remembered on click so that onPiggyItemBought can report which item was bought.
     */
    private var clickedItem: StorePiggyItem? = null
    private var timer: CountDownTimer? = null

    @Inject
    lateinit var retrofitManager: RetrofitManager

    lateinit var rvVip: RecyclerView
    lateinit var tvDays: TextView
    lateinit var ibClose: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because getStoreBilling, called at the end of onCreate, uses
        // retrofitManager.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_vip_promo)

        tvDays = findViewById(R.id.tvDays)
        rvVip = findViewById(R.id.rvVips)
        ibClose = findViewById(R.id.ibClose)

        piggyItemsAdapter = PiggyItemsAdapter(this)
        rvVip.adapter = piggyItemsAdapter
        rvVip.addItemDecoration(SpacesItemDecoration(3, 8, 16))

        ibClose.setOnClickListener { onCloseClick() }

        Fotostrana.getStatManager().metricaEventUniversal(statEvent, "Open")
        getStoreBilling()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks and the onFinish refetch from touching views once the activity is
        // gone.
        timer?.cancel()
    }

    override fun onBackPressed() {
        Fotostrana.getStatManager().metricaEventUniversal(statEvent, "Click close")
        super.onBackPressed()
    }

    private fun getStoreBilling() {
        retrofitManager.billingApi
                .billingStore(SharedPrefs.getInstance().get("accessToken"))
                .enqueue(object : Callback<BaseResultResponse<StoreBillingResponse>> {
                    override fun onResponse(call: Call<BaseResultResponse<StoreBillingResponse>>,
                                            response: Response<BaseResultResponse<StoreBillingResponse>>) {

                        // A null body, a null result or null points all lead to the same error
                        // toast.
                        val points = response.body()?.result?.points
                        if (points != null) {
                            showProducts(points)
                            showDays(points)
                        } else {
                            showToast(R.string.store_error_get_billing_store)
                        }
                    }

                    override fun onFailure(call: Call<BaseResultResponse<StoreBillingResponse>>, t: Throwable) {
                        showToast(R.string.store_error_get_billing_store)
                    }

                })
    }

    private fun showDays(piggyData: StorePiggyPointsResponse) {
        // A missing sales, discount or ttl value counts as zero, which shows the ended text.
        val ttlSec = piggyData.sales?.first_buy_discount?.ttl ?: 0L

        updateDaysText(ttlSec)

        // A live countdown runs only during the last hour
        if (!isDestroyed && ttlSec > 0 && ttlSec < TimeUnit.HOURS.toSeconds(1)) {
            // The old timer is cancelled because onFinish refetches and ends up here again, and
            // without this two countdowns would update the label.
            timer?.cancel()

            // The isDestroyed check matters because the response can arrive after onDestroy, which
            // would leave this timer running with nothing to cancel it. For example, a ttl of 1800
            // counts down 30 minutes in one-second steps.
            timer = object : CountDownTimer(
                    TimeUnit.SECONDS.toMillis(ttlSec),
                    TimeUnit.SECONDS.toMillis(1)
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    updateDaysText(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                }

                override fun onFinish() {
                    // Refetches so that the label reflects the server state after expiry, while
                    // the zero ttl shows the ended text in the meantime.
                    getStoreBilling()
                    updateDaysText(0)
                }
            }
            timer?.start()
        }
    }

    private fun updateDaysText(ttlSec: Long) {
        // Each unit is the whole ttl converted rather than a remainder, and only the largest
        // nonzero one is shown. For example, 90000 s gives days 1, 7200 s gives hours 2, 45 s
        // falls through to seconds 45, and 0 gives null.
        val days = TimeUnit.SECONDS.toDays(ttlSec).toInt()
        val hours = TimeUnit.SECONDS.toHours(ttlSec).toInt()
        val minutes = TimeUnit.SECONDS.toMinutes(ttlSec).toInt()
        val seconds = TimeUnit.SECONDS.toSeconds(ttlSec).toInt()

        val time =
                if (days > 0) resources.getQuantityString(R.plurals.day_count, days, days)
                else if (hours > 0) resources.getQuantityString(R.plurals.timer_hour, hours, hours)
                else if (minutes > 0) resources.getQuantityString(R.plurals.timer_minutes, minutes, minutes)
                else if (seconds > 0) resources.getQuantityString(R.plurals.timer_seconds, seconds, seconds)
                else null

        // Null means no time is left, so the ended text replaces the formatted one.
        if (time != null)
            tvDays.text = getString(R.string.points_vip_promo_time, time)
        else
            tvDays.setText(R.string.points_vip_promo_time_end)
    }

    private fun showProducts(piggyData: StorePiggyPointsResponse) {
        // A single product with enough money switches the whole list into purchase mode.
        enoughMoney = piggyData.products?.any { it.isEnough_money } == true
        Fotostrana.getStatManager().metricaEventUniversal(
                statEvent, "Show products", "Enough Money: $enoughMoney"
        )
        // Only products of type 3 are listed, and the mapping passes an extra true flag when
        // enoughMoney is false.
        piggyItemsAdapter?.replaceItems(piggyData.products
                ?.filter { it.type == 3 }
                ?.map { if (enoughMoney) StorePiggyItem.from(it, null) else StorePiggyItem.from(it, null, true) })
                ?: piggyItemsAdapter?.removeItems()
    }

    override fun onItemClicked(item: StorePiggyItem?) {
        clickedItem = item
        if (enoughMoney) {
            DialogUtils.showAllowingStateLoss(supportFragmentManager,
                    PiggyBoxBuyBottomDialogFragment.newInstance(item, "VipPromo"), "piggyBoxBuyVip")
            Fotostrana.getStatManager().metricaEventUniversal(
                    statEvent, "Click Buy", item!!.title + " " + item.id
            )
        } else {
            Fotostrana.getStatManager().metricaEventUniversal(statEvent, "Goto Store")
            // Result code tells the caller to open the store
            setResult(VipPointsPromoManager.RESULT_OPEN_STORE)
            finish()
        }
    }

    private fun onCloseClick() {
        Fotostrana.getStatManager().metricaEventUniversal(statEvent, "Click close")
        finish()
    }

    /**
     * Clearing the task and restarting at WelcomeActivity leaves no earlier screen on the back
     * stack after a purchase.
     */
    override fun onPiggyItemBought() {
        Fotostrana.getStatManager().metricaEventUniversal(
                statEvent, "Success buy", clickedItem?.title + " " + clickedItem?.id
        )
        startActivity(Intent(this, WelcomeActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

}
