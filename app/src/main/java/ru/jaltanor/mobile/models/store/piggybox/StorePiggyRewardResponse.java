/*
 * Wrapper pairing a success flag with the reward state returned after claiming a reward.
 */
package ru.jaltanor.mobile.models.store.piggybox;

public class StorePiggyRewardResponse {
    private boolean success;
    private PiggyRewardsResponse data;

    public StorePiggyRewardResponse(boolean success, PiggyRewardsResponse data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Whether data may be set when success is false is not enforced here.
     */
    public PiggyRewardsResponse getData() {
        return data;
    }
}
