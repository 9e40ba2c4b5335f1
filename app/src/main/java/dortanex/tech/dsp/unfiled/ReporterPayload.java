package dortanex.tech.dsp.unfiled;

/** What an ad event reports: the ad's (or request's) id and its tracking data. */
public final class ReporterPayload {
    public final String adId;
    public final String trackingData;

    public ReporterPayload(String adId, String trackingData) {
        this.adId = adId;
        this.trackingData = trackingData;
    }
}
