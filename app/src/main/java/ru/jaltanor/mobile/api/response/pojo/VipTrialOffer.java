package ru.jaltanor.mobile.api.response.pojo;

/**
 * Read-only trial offer with a source id, a count of days, and an expiry kept as an unparsed
 * string.
 */
public class VipTrialOffer {
    private String sourceId;
    private int days;
    private String expires;

    public int getDays() {
        return days;
    }

    public String getExpires() {
        return expires;
    }

    public String getSourceId() {
        return sourceId;
    }
}
