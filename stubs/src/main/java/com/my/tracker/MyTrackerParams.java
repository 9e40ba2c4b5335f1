/*
 * Stand-in for com.my.tracker.MyTrackerParams (see MyTracker).
 */
package com.my.tracker;

public final class MyTrackerParams {

    private String customUserId;

    public String getCustomUserId() {
        return customUserId;
    }

    public void setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
    }
}
