package me.garrera.ads.dsp.presentation.ads;

import android.app.Activity;
import android.content.Intent;

import me.garrera.ads.dsp.presentation.activities.VideoAdActivity;

/**
 * Rewarded video: a GarreraVideoAd shown in VideoAdActivity; onFinished is the reward.
 */
public class GarreraRewardedAd extends GarreraVideoAd {

    public GarreraRewardedAd(String publisherId, String adUnitId) {
        super(publisherId, adUnitId);
    }

    @Override
    protected Intent getIntent(Activity context) {
        return new Intent(context, VideoAdActivity.class);
    }
}
