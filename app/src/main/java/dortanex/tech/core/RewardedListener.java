package dortanex.tech.core;

import me.garrera.ads.common.AdException;

/**
 * Rewarded callbacks of the Garrera facade; onUserRewarded follows a video watched to its end.
 */
public interface RewardedListener {
    void onRewardedLoaded(AdPayload payload);

    void onRewardedLoadFail(AdPayload payload, AdException exception);

    void onRewardedShown(AdPayload payload);

    void onRewardedShowFailed(AdPayload payload, AdException exception);

    void onRewardedClosed(AdPayload payload);

    void onRewardedVideoStarted(AdPayload payload);

    void onRewardedVideoCompleted(AdPayload payload);

    void onUserRewarded(AdPayload payload);
}
