/*
 * Reward availability state: a flag, a count and a lock time-to-live, all fixed at construction
 * with getters only.
 */
package ru.jaltanor.mobile.models.store.piggybox;

public class PiggyRewardsResponse {
    private boolean available;
    private int count;
    private long lock_ttl;

    /**
     * All three values are fixed here; there are no setters.
     */
    public PiggyRewardsResponse(boolean available, int count, long lock_ttl) {
        this.available = available;
        this.count = count;
        this.lock_ttl = lock_ttl;
    }

    public boolean isAvailable() {
        return available;
    }

    public int getCount() {
        return count;
    }

    public long getLock_ttl() {
        return lock_ttl;
    }
}
