/*
 * Full piggy store payload: the integer balance, the product list, reward state and config, plus
 * availability, progress and sales blocks. The constructor sets only the first four, so available,
 * progress and sales are null unless filled by reflection.
 */
package ru.jaltanor.mobile.models.store.piggybox;

import java.util.List;

public class StorePiggyPointsResponse {
    private int balance;
    private List<StorePiggyPointResponse> products;
    private PiggyRewardsResponse rewards;
    private PiggyBoxConfig config;
    private PiggyBoxStoreAvailable available;
    private PiggyBoxProgressResponse progress;
    private PiggyBoxSales sales;

    public StorePiggyPointsResponse(int balance, List<StorePiggyPointResponse> products, PiggyRewardsResponse rewards, PiggyBoxConfig config) {
        this.balance = balance;
        this.products = products;
        this.rewards = rewards;
        this.config = config;
    }

    public int getBalance() {
        return balance;
    }

    public List<StorePiggyPointResponse> getProducts() {
        return products;
    }

    public PiggyRewardsResponse getRewards() {
        return rewards;
    }

    public PiggyBoxConfig getConfig() {
        return config;
    }

    /**
     * Nullable: the constructor never assigns available.
     */
    public PiggyBoxStoreAvailable getAvailable() {
        return available;
    }

    /**
     * Nullable: the constructor never assigns sales.
     */
    public PiggyBoxSales getSales() {
        return sales;
    }

    /**
     * Nullable: the constructor never assigns progress.
     */
    public PiggyBoxProgressResponse getProgress() {
        return progress;
    }
}
