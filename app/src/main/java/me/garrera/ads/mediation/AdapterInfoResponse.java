package me.garrera.ads.mediation;

/**
 * One adapter's entry in the versions answer: its newest and its minimum accepted version.
 */
public class AdapterInfoResponse {
    public final String version;
    public final String minVersion;

    public AdapterInfoResponse(String version, String minVersion) {
        this.version = version;
        this.minVersion = minVersion;
    }
}
