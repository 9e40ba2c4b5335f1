/*
 * Stand-in for com.my.tracker.MyTrackerConfig (see MyTracker).
 */
package com.my.tracker;

public final class MyTrackerConfig {

    private boolean autotrackingPurchaseEnabled = true;
    private int bufferingPeriod = 900;

    public boolean isAutotrackingPurchaseEnabled() {
        return autotrackingPurchaseEnabled;
    }

    public void setAutotrackingPurchaseEnabled(boolean enabled) {
        autotrackingPurchaseEnabled = enabled;
    }

    public int getBufferingPeriod() {
        return bufferingPeriod;
    }

    public void setBufferingPeriod(int seconds) {
        bufferingPeriod = seconds;
    }
}
