/*
 * View state for the piggy box widget. It keeps plain and VIP pairs for the max and reward values,
 * picks the active pair from isVip, and folds the VIP flag, the no-ads flag, fullness and a
 * running timer into one State value. isPiggyBoxFull and getState use the same threshold, so the
 * box is full exactly when the state is MAX_COINS or MAX_COINS_VIP.
 */
package ru.jaltanor.mobile.models.store.piggybox;

public class StorePiggyWidgetItem {
    private boolean isVip;
    private boolean isNoAdv;
    private int currentValue;
    private int maxValue;
    private int maxValueVip;
    private int rewardValue;
    private int rewardValueVip;
    private long ttlTimer;

    public StorePiggyWidgetItem(boolean isVip, boolean isNoAdv, int currentValue, int maxValue, int maxValueVip, int rewardValue, int rewardValueVip, long ttlTimer) {
        this.isVip = isVip;
        this.isNoAdv = isNoAdv;
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        this.maxValueVip = maxValueVip;
        this.rewardValue = rewardValue;
        this.rewardValueVip = rewardValueVip;
        this.ttlTimer = ttlTimer;
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isNoAdv() {
        return isNoAdv;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMaxValueVip() {
        return maxValueVip;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public int getRewardValueVip() {
        return rewardValueVip;
    }

    public long getTtlTimer() {
        return ttlTimer;
    }

    /**
     * Picks the VIP limit when isVip is set. For example, limits of 100 and 200 give 200 for a
     * VIP.
     */
    public int getActualMaxValue() {
        return isVip ? maxValueVip : maxValue;
    }

    public boolean isPiggyBoxFull() {
        return getCurrentValue() >= getActualMaxValue();
    }

    public int getActualRewardValue() {
        return isVip ? rewardValueVip : rewardValue;
    }

    /**
     * The VIP check comes first, then no-ads, then the default case. Within each, being full beats
     * a running timer. A no-ads user who is full reports the shared MAX_COINS, not a separate
     * no-ads state. For example, non-VIP, no-ads, current 50, max 50 and ttl 300 give MAX_COINS,
     * while current 40 gives TIMER_NO_ADV.
     */
    public State getState() {
        if (isVip) {
            if (currentValue >= maxValueVip) {
                return State.MAX_COINS_VIP;
            } else if (ttlTimer > 0) {
                return State.TIMER_VIP;
            } else {
                return State.DEFAULT_VIP;
            }
        }

        // Only reached when isVip is false, so the no-ads flag is ignored for VIP users.
        if (isNoAdv) {
            if (currentValue >= maxValue) {
                return State.MAX_COINS;
            } else if (ttlTimer > 0) {
                return State.TIMER_NO_ADV;
            } else {
                return State.DEFAULT_NO_ADV;
            }
        }

        if (currentValue >= maxValue) {
            return State.MAX_COINS;
        } else if (ttlTimer > 0) {
            return State.TIMER;
        } else {
            return State.DEFAULT;
        }
    }

    /**
     * Eight states; there is no MAX_COINS_NO_ADV, because the no-ads full case reuses MAX_COINS.
     */
    public enum State {
        DEFAULT,
        TIMER,
        MAX_COINS,
        DEFAULT_VIP,
        TIMER_VIP,
        MAX_COINS_VIP,
        DEFAULT_NO_ADV,
        TIMER_NO_ADV
    }
}
