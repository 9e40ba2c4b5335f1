/*
 * Deprecated adapter for piggy-box widget cards. Each holder shows one of three view groups, or a
 * VIP max-coins label, according to the item state. For timer states it runs a countdown on
 * java.util.Timer that moves from hourly to minute to second ticks, posting text to the main
 * thread through a Handler. The adapter remembers the last balance it bound; when a rebind brings
 * a higher value, it notifies the listener and plays a floating "+N" animation. Timers are stopped
 * at each bind and on recycle, and user actions go out through OnPiggyWidgetListener.
 */
package ru.jaltanor.mobile.ui.adapters.store.scroll.items;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyWidgetItem;
import ru.jaltanor.mobile.utils.LayoutTools;
import ru.jaltanor.mobile.utils.recycler.BaseAdapter;

@Deprecated
public class StorePiggyWidgetAdapter extends BaseAdapter<StorePiggyWidgetAdapter.StorePiggyBoxViewHolder, StorePiggyWidgetItem> {

    private final OnPiggyWidgetListener widgetListener;
    /**
     * -1 means no balance has been seen yet, so the first bind only records a balance and never
     * animates. The field is shared by every holder of this adapter.
     */
    private int currentPiggyBalance = -1;

    public StorePiggyWidgetAdapter(OnPiggyWidgetListener listener) {
        this.widgetListener = listener;
    }

    @NonNull
    @Override
    public StorePiggyBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_piggy_box, parent, false);

        return new StorePiggyBoxViewHolder(view, widgetListener);
    }

    @Override
    public void onBindViewHolder(@NonNull StorePiggyBoxViewHolder holder, int position) {
        // The callback writes the bound item's value back to the adapter, and the next bind
        // compares against it.
        holder.bind(items.get(position), currentPiggyBalance, balance -> {
            currentPiggyBalance = balance;
        });
    }

    @Override
    public void onViewRecycled(@NonNull StorePiggyBoxViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the countdown so a holder taken off screen stops posting text and cannot call
        // timerEnd for a card it no longer shows.
        holder.stopTimer();
    }

    public static class StorePiggyBoxViewHolder extends RecyclerView.ViewHolder {

        private final OnPiggyWidgetListener widgetListener;

        /**
         * The Timer currently running, or null. Timer tasks compare against it to tell whether
         * they are still current.
         */
        private Timer adsTimer = null;
        /**
         * Remaining seconds for the countdown, or -1 after stopTimer has cancelled a running
         * timer.
         */
        private long tempTtl = -1;
        /**
         * TimerTask code runs on the Timer's own thread, so view updates are posted through this
         * main-looper handler.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        public StorePiggyBoxViewHolder(@NonNull View itemView, OnPiggyWidgetListener listener) {
            super(itemView);
            this.widgetListener = listener;
        }

        /**
         * Order matters: it sets the visuals, stops any old countdown, applies the state, fills in
         * the values, then compares the balance before reporting the new one.
         */
        public void bind(StorePiggyWidgetItem item, int currentBalance, StorePiggyWidgetAdapter.UpdateAdapterBalance updateAdapterBalance) {
            ImageView ivPiggy = itemView.findViewById(R.id.piggy);
            ImageView ivPiggyLight = itemView.findViewById(R.id.piggyLight);
            ImageView ivPiggyVip = itemView.findViewById(R.id.piggyVip);
            ImageView ivBgEnd = itemView.findViewById(R.id.backgroundEnd);

            TextView tvCurrenCoins = itemView.findViewById(R.id.currentCoins);
            TextView tvMaxCoins = itemView.findViewById(R.id.maxCoins);
            Button buttonShowGoods = itemView.findViewById(R.id.buttonShowGoods);
            TextView tvPlusCoinsValue = itemView.findViewById(R.id.plusCoinsValue);
            TextView tvPlusCoinsTimerValue = itemView.findViewById(R.id.plusCoinsValueTimer);
            TextView tvPlusInfo = itemView.findViewById(R.id.plusInfo);
            TextView tvPlusInfoTimer = itemView.findViewById(R.id.plusInfoTimer);
            TextView tvMaxCoinsVipState = itemView.findViewById(R.id.stateMaxCoinsVip);

            LinearLayout buttonGetCoins = itemView.findViewById(R.id.buttonGetPiggyCoins);
            ImageView buttonGetCoinsIcon = itemView.findViewById(R.id.buttonGetPiggyCoinsIcon);
            TextView buttonGetCoinsText = itemView.findViewById(R.id.buttonGetPiggyCoinsText);
            LinearLayout buttonUpgradeCoins = itemView.findViewById(R.id.upgradePiggyBoxButton);
            TextView upgradePiggyValue = itemView.findViewById(R.id.upgradePiggyBoxValue);
            Group statePiggyCoins = itemView.findViewById(R.id.statePiggyCoin);
            Group statePiggyCoinsTimer = itemView.findViewById(R.id.statePiggyCoinTimer);
            Group stateUpgradePiggyCoins = itemView.findViewById(R.id.stateUpgradePiggyCoin);

            if (item.isVip()) {
                ivPiggyVip.setVisibility(View.VISIBLE);
                ivPiggy.setImageResource(R.drawable.ic_store_piggy_box_vip);
                ivPiggyLight.setImageResource(R.drawable.ic_store_piggy_box_light_vip);
            } else {
                ivPiggyVip.setVisibility(View.GONE);
                ivPiggy.setImageResource(R.drawable.ic_store_piggy_box);
                ivPiggyLight.setImageResource(R.drawable.ic_store_piggy_box_light);
            }

            // Stopping first means a holder rebound from a timer state to a non-timer state no
            // longer ticks; the timer states start a new countdown below.
            stopTimer();
            switch (item.getState()) {
                case DEFAULT: {
                    statePiggyCoins.setVisibility(View.VISIBLE);
                    statePiggyCoinsTimer.setVisibility(View.GONE);
                    stateUpgradePiggyCoins.setVisibility(View.GONE);
                    tvMaxCoinsVipState.setVisibility(View.GONE);
                    ivBgEnd.setImageResource(R.drawable.bg_store_piggy_box_end);
                    buttonShowGoods.setBackgroundResource(R.drawable.selector_button_gray_border);
                    buttonShowGoods.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_dark));
                    // The plain state reports a take with advertising (true), while the VIP and
                    // no-ads states below pass false.
                    buttonGetCoins.setOnClickListener(v -> widgetListener.onTakeClick(true));
                    tvPlusInfo.setText(R.string.piggy_box_widget_plus_info);
                    buttonGetCoinsIcon.setVisibility(View.VISIBLE);
                    buttonGetCoinsText.setText(R.string.piggy_box_widget_get_piggy_coins_text);
                    break;
                }
                case TIMER: {
                    statePiggyCoins.setVisibility(View.GONE);
                    statePiggyCoinsTimer.setVisibility(View.VISIBLE);
                    stateUpgradePiggyCoins.setVisibility(View.GONE);
                    tvMaxCoinsVipState.setVisibility(View.GONE);
                    ivBgEnd.setImageResource(R.drawable.bg_store_piggy_box_end);
                    buttonShowGoods.setBackgroundResource(R.drawable.selector_button_gray_border);
                    buttonShowGoods.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_dark));
                    tvPlusInfoTimer.setText(R.string.piggy_box_widget_plus_info);
                    // The countdown length is taken from getTtlTimer, which initTimer treats as
                    // seconds.
                    initTimer(item.getTtlTimer());
                    break;
                }
                case MAX_COINS: {
                    statePiggyCoins.setVisibility(View.GONE);
                    statePiggyCoinsTimer.setVisibility(View.GONE);
                    stateUpgradePiggyCoins.setVisibility(View.VISIBLE);
                    tvMaxCoinsVipState.setVisibility(View.GONE);
                    ivBgEnd.setImageResource(R.drawable.bg_store_piggy_box_end_upgrade);
                    buttonShowGoods.setBackgroundResource(R.drawable.selector_button_gray_border);
                    buttonShowGoods.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_dark));
                    // The upgrade button shows the VIP maximum, i.e. the capacity offered by the
                    // upgrade.
                    upgradePiggyValue.setText(itemView.getContext().getString(R.string.piggy_box_widget_upgrade_piggy_box_value, String.valueOf(item.getMaxValueVip())));
                    buttonUpgradeCoins.setOnClickListener(v -> widgetListener.upgradePiggyBox());
                    break;
                }
                case DEFAULT_VIP:
                case DEFAULT_NO_ADV: {
                    statePiggyCoins.setVisibility(View.VISIBLE);
                    statePiggyCoinsTimer.setVisibility(View.GONE);
                    stateUpgradePiggyCoins.setVisibility(View.GONE);
                    tvMaxCoinsVipState.setVisibility(View.GONE);
                    ivBgEnd.setImageResource(R.drawable.bg_store_piggy_box_end);
                    buttonShowGoods.setBackgroundResource(R.drawable.selector_button_gray_border);
                    buttonShowGoods.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_dark));
                    buttonGetCoins.setOnClickListener(v -> widgetListener.onTakeClick(false));
                    tvPlusInfo.setText(R.string.piggy_box_widget_plus_info_vip);
                    buttonGetCoinsIcon.setVisibility(View.GONE);
                    buttonGetCoinsText.setText(R.string.piggy_box_widget_get_piggy_coins_text_vip);
                    break;
                }
                case TIMER_VIP:
                case TIMER_NO_ADV: {
                    statePiggyCoins.setVisibility(View.GONE);
                    statePiggyCoinsTimer.setVisibility(View.VISIBLE);
                    stateUpgradePiggyCoins.setVisibility(View.GONE);
                    tvMaxCoinsVipState.setVisibility(View.GONE);
                    ivBgEnd.setImageResource(R.drawable.bg_store_piggy_box_end);
                    buttonShowGoods.setBackgroundResource(R.drawable.selector_button_gray_border);
                    buttonShowGoods.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_dark));
                    tvPlusInfoTimer.setText(R.string.piggy_box_widget_plus_info_timer_vip);
                    initTimer(item.getTtlTimer());
                    break;
                }
                // Only the VIP max label is shown here, and the show-goods button switches to the
                // forest style with white text.
                case MAX_COINS_VIP: {
                    statePiggyCoins.setVisibility(View.GONE);
                    statePiggyCoinsTimer.setVisibility(View.GONE);
                    stateUpgradePiggyCoins.setVisibility(View.GONE);
                    tvMaxCoinsVipState.setVisibility(View.VISIBLE);
                    ivBgEnd.setImageResource(R.drawable.bg_store_piggy_box_end);
                    buttonShowGoods.setBackgroundResource(R.drawable.selector_button_forest);
                    buttonShowGoods.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                    break;
                }
            }

            tvCurrenCoins.setText(String.valueOf(item.getCurrentValue()));
            tvMaxCoins.setText(itemView.getContext().getString(R.string.piggy_box_widget_max_value, String.valueOf(item.getActualMaxValue())));

            // The same reward text appears in both the plain group and the timer group, whichever
            // one is visible.
            tvPlusCoinsValue.setText(itemView.getContext().getString(R.string.piggy_box_widget_plus_value, item.getActualRewardValue()));
            tvPlusCoinsTimerValue.setText(itemView.getContext().getString(R.string.piggy_box_widget_plus_value, item.getActualRewardValue()));

            buttonShowGoods.setOnClickListener(v -> widgetListener.showGoods());

            // The animation runs only once a balance is known and the new value is higher.
            // Example: a remembered 50 and a current 70 trigger balanceUpdated with the item's
            // reward value and animate "+20". An equal or lower value does nothing.
            if (currentBalance != -1 && item.getCurrentValue() > currentBalance) {
                widgetListener.balanceUpdated(item.getActualRewardValue());
                startSuccessBuyAnimation(item.getCurrentValue() - currentBalance);
            }

            // This is written after the comparison; writing it earlier would make the comparison
            // always run against the item's own value.
            updateAdapterBalance.updateBalance(item.getCurrentValue());
            // Called on every bind, including rebinds of the same card.
            widgetListener.cardShown();
        }

        private void startSuccessBuyAnimation(int coins) {
            // Alpha and translation are reset first because a previous run leaves the label moved
            // and faded. After a one-second delay it moves down by 32dp and fades to 0 over 450
            // ms, then it is hidden.
            TextView tv = itemView.findViewById(R.id.successBuyCoins);
            tv.setAlpha(1f);
            tv.setTranslationY(0f);
            tv.setText(itemView.getContext().getString(R.string.piggy_box_widget_plus_value, coins));
            tv.setVisibility(View.VISIBLE);
            tv.animate()
                    .setStartDelay(1000)
                    .translationY(LayoutTools.convertDpToPixel(32f))
                    .alphaBy(1f)
                    .alpha(0f)
                    .setDuration(450)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tv.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }

        /**
         * Picks the first stage from the seconds given. Examples: 7300 gives 2 hours, so the
         * hourly timer starts; 1500 gives 0 hours and 25 minutes, so the minute timer starts; 45
         * starts the second timer. A ttl of zero or less starts nothing and leaves the timer text
         * as it was.
         */
        private synchronized void initTimer(long ttl) {
            stopTimer();

            if (ttl > 0) {
                tempTtl = ttl;
                long hours = tempTtl / TimeUnit.HOURS.toSeconds(1);
                long minutes = (tempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1);

                if (hours > 0)
                    startHoursTimer(tempTtl);
                else if (minutes > 0)
                    startMinutesTimer(tempTtl);
                else
                    startSecondsTimer(tempTtl);
            }
        }

        /**
         * Fires immediately, then every hour. Each tick reads the whole hours left; at one or
         * fewer it hands the remaining seconds to the minute timer, otherwise it subtracts an hour
         * and shows the pre-decrement count. Example: 7300 shows 2 hours and leaves 3700, and the
         * next tick passes 3700 on to minutes.
         */
        private synchronized void startHoursTimer(long timer) {
            stopTimer();
            tempTtl = timer;

            final Timer current = new Timer();
            adsTimer = current;
            adsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (StorePiggyBoxViewHolder.this) {
                        // A task from a replaced timer may already be waiting on this lock, and
                        // this check makes it exit without touching the newer countdown.
                        if (adsTimer != current) return;
                        int hours = (int) (tempTtl / TimeUnit.HOURS.toSeconds(1));
                        if (hours <= 1) {
                            // The hand-over runs inside the task: startMinutesTimer cancels this
                            // timer and starts a new one, and the holder lock is re-entrant, so
                            // the nested synchronized call does not block.
                            startMinutesTimer(tempTtl);
                        } else {
                            tempTtl -= TimeUnit.HOURS.toSeconds(1);
                            handler.post(() -> getTimerView().setText(
                                    itemView.getContext().getResources().getQuantityString(
                                            R.plurals.timer_hour, hours, hours)
                            ));
                        }
                    }
                }
            }, 0, TimeUnit.HOURS.toMillis(1));
        }

        /**
         * Ticks every minute, computing hours and minutes before the decrement, so the text shows
         * the value at the start of the tick. Example from 3700: it shows 1 hour at 3700 and 3640,
         * then 59 minutes at 3580, and so on. It hands over once fewer than 120 seconds remain.
         */
        private synchronized void startMinutesTimer(long timer) {
            stopTimer();
            tempTtl = timer;

            final Timer current = new Timer();
            adsTimer = current;
            adsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (StorePiggyBoxViewHolder.this) {
                        if (adsTimer != current) return;
                        int hours = (int) (tempTtl / TimeUnit.HOURS.toSeconds(1));
                        int minutes = (int) ((tempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1));

                        // With one minute or less left in total, it hands over to the second
                        // countdown.
                        if (tempTtl / TimeUnit.MINUTES.toSeconds(1) <= 1) {
                            startSecondsTimer(tempTtl);
                        } else {
                            tempTtl -= TimeUnit.MINUTES.toSeconds(1);
                            String text;

                            // While any whole hour remains, the hour plural is shown instead of
                            // minutes.
                            if (hours > 0) text = itemView.getContext().getResources().getQuantityString(
                                    R.plurals.timer_hour, hours, hours);
                            else
                                text = itemView.getContext().getString(R.string.timer_min, minutes);

                            handler.post(() -> getTimerView().setText(text));
                        }
                    }
                }
            }, 0, TimeUnit.MINUTES.toMillis(1));
        }

        /**
         * Ticks every second. While 60 or more seconds remain it shows whole minutes, and below
         * that it shows seconds. Example: 60 shows 1 minute, then 59 shows 59 seconds. At 0 it
         * stops and calls timerEnd directly on the Timer thread, not through the handler.
         */
        private synchronized void startSecondsTimer(long timer) {
            stopTimer();
            tempTtl = timer;

            final Timer current = new Timer();
            adsTimer = current;
            adsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (StorePiggyBoxViewHolder.this) {
                        if (adsTimer != current) return;
                        int minutes = (int) ((tempTtl % TimeUnit.HOURS.toSeconds(1)) / TimeUnit.MINUTES.toSeconds(1));
                        int seconds = (int) (tempTtl % TimeUnit.MINUTES.toSeconds(1));

                        if (tempTtl <= 0) {
                            stopTimer();
                            widgetListener.timerEnd();
                        } else {
                            tempTtl--;

                            String text;

                            if (minutes > 0) {
                                text = itemView.getContext().getString(R.string.timer_min, minutes);
                            } else {
                                text = itemView.getContext().getString(R.string.timer_sec, seconds);
                            }

                            handler.post(() -> getTimerView().setText(text));
                        }
                    }
                }
            }, 0, TimeUnit.SECONDS.toMillis(1));
        }

        /**
         * The view is looked up on each post, on the main thread, rather than cached.
         */
        private TextView getTimerView() {
            return itemView.findViewById(R.id.buttonGetPiggyCoinsTimerValue);
        }

        /**
         * Cancelling and nulling adsTimer makes the identity check in any queued task fail.
         * tempTtl is reset only when a timer existed.
         */
        private synchronized void stopTimer() {
            if (adsTimer != null) {
                adsTimer.cancel();
                adsTimer.purge();
                adsTimer = null;
                tempTtl = -1;
            }
        }
    }

    /**
     * Callbacks the card raises. balanceUpdated receives the reward value rather than the
     * difference, and timerEnd arrives on the timer's background thread.
     */
    public interface OnPiggyWidgetListener {
        void balanceUpdated(int amount);

        void onTakeClick(boolean withAdv);

        void upgradePiggyBox();

        void showGoods();

        void cardShown();

        void timerEnd();
    }

    /**
     * Lets the holder report the bound value back to the adapter field without holding a reference
     * to the adapter.
     */
    private interface UpdateAdapterBalance {
        void updateBalance(int balance);
    }
}
