/*
 * Profile block of type AdvBanner that holds an ad placement name. Its ad view stays null until
 * setAdView is called.
 */
package ru.jaltanor.mobile.models.profileV3;

import android.view.View;

public class AdvBannerV3Block extends ProfileV3Block {
	private String placeName;
	private View adView;

	public AdvBannerV3Block(String blockId, String placeName) {
		super(blockId, Type.AdvBanner);
		this.placeName = placeName;
	}

	public String getPlaceName() {
		return placeName;
	}

	public View getAdView() {
		return adView;
	}

	public void setAdView(View adView) {
		this.adView = adView;
	}
}
