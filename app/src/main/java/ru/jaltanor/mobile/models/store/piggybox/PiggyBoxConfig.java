/*
 * Piggy box limits and rewards in paired plain and VIP variants, plus daily reward and swipe
 * figures. The constructor sets only the two max and two reward values. reward_daily, swipe_daily
 * and swipe_points have no setter here, so they stay 0 unless filled in some other way, such as by
 * reflection.
 */
package ru.jaltanor.mobile.models.store.piggybox;

public class PiggyBoxConfig {
    private int max_points, max_points_vip, reward_points, reward_points_vip, reward_daily, swipe_daily, swipe_points;

    /**
     * Order of the arguments matters, because all four are ints: plain max, VIP max, plain reward,
     * VIP reward.
     */
    public PiggyBoxConfig(int max_points, int max_points_vip, int reward_points, int reward_points_vip) {
        this.max_points = max_points;
        this.max_points_vip = max_points_vip;
        this.reward_points = reward_points;
        this.reward_points_vip = reward_points_vip;
    }

    public int getMax_points() {
        return max_points;
    }

    public int getMax_points_vip() {
        return max_points_vip;
    }

    public int getReward_points() {
        return reward_points;
    }

    public int getReward_points_vip() {
        return reward_points_vip;
    }

    public int getReward_daily() {
        return reward_daily;
    }

    public int getSwipe_daily() {
        return swipe_daily;
    }

    public int getSwipe_points() {
        return swipe_points;
    }
}
