package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK class of the same name (the real SDK reaches its own hosts and Play services; the app gets a plain stand-in): only the members the app calls. */
public class MaxReward {
    private final String label;
    private final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public int getAmount() {
        return amount;
    }
}
