package dortanex.tech.dsp.unfiled;

/** The publisher's settings for its DSP ads. */
public final class AdConfig {
    public final String cabinetName;
    public final String publisherUrl;
    public final boolean isDebugMode;
    /** Language of the ad screens' own texts, e.g. "en". */
    public final String locale;

    public AdConfig(String cabinetName, String publisherUrl, boolean isDebugMode, String locale) {
        this.locale = locale;
        this.cabinetName = cabinetName;
        this.publisherUrl = publisherUrl;
        this.isDebugMode = isDebugMode;
    }
}
