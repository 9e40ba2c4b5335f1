package dortanex.tech.dsp.unfiled;

/** The reward of a rewarded ad. */
public interface RewardedAdListener extends VideoListener {
    void onUserRewarded();
}
