/*
 * Builds Yandex Mobile Ads requests for an interstitial unit by copying the unit's extra key-value
 * parameters into the request, and reports its provider type as AdfoxInterstitial.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;

import com.yandex.mobile.ads.AdRequest;

import java.util.HashMap;

import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsAdfoxInterstitialProvider extends FsYandexInterstitialProvider {

    public FsAdfoxInterstitialProvider(Context context, FsAdPlace place, FsAdUnit unit) {
        super(context, place, unit);
    }

    @Override
    AdRequest createAdRequest() {
        HashMap<String, String> params = new HashMap<>();
        // A null parameter list gives a request with an empty map; a repeated key keeps its last
        // value because HashMap.put overwrites.
        if (getUnit().getExtraParams() != null) {
            for (int i = 0; i < getUnit().getExtraParams().size(); i++)
                params.put(getUnit().getExtraParams().get(i).getKey(), getUnit().getExtraParams().get(i).getValue());
        }
        return AdRequest.builder().withParameters(params).build();
    }

    @Override
    public FsAdProvider.ProviderType getType() {
        return FsAdProvider.ProviderType.AdfoxInterstitial;
    }

}
