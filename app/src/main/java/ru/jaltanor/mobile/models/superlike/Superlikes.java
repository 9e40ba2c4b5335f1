/*
 * Read-only holder of a superlike ttl, amount and Boolean success flag; isSuccess returns null
 * while success is unset.
 */
package ru.jaltanor.mobile.models.superlike;

public class Superlikes {

    private long ttl;
    private int amount;
    private Boolean success;

    public long getTtl() {
        return ttl;
    }

    public int getAmount() {
        return amount;
    }

    public Boolean isSuccess() {
        return success;
    }
}
