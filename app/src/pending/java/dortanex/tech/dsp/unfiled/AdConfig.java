package dortanex.tech.dsp.unfiled;

/** The publisher's settings for its DSP ads. */
public final class AdConfig {
    public final String cabinetName;
    public final String publisherUrl;
    public final boolean isDebugMode;

    public AdConfig(String cabinetName, String publisherUrl, boolean isDebugMode) {
        this.cabinetName = cabinetName;
        this.publisherUrl = publisherUrl;
        this.isDebugMode = isDebugMode;
    }
}
