package dortanex.tech.dsp.unfiled;

/** Playback events of a video ad. */
public interface VideoListener {
    void onVideoStarted();

    void onVideoCompleted();
}
