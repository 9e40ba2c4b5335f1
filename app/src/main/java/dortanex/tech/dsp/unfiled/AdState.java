package dortanex.tech.dsp.unfiled;

/** Where a DSP ad is in its life. */
public enum AdState {
    IDLE, LOADING, LOADED, SHOWING
}
