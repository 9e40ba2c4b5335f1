/*
 * Base for full-screen ad screens: on creation it registers with the injected VipRunner so that a
 * successful purchase finishes the screen, and its disable-ad handler opens the no-ads purchase
 * flow tagged with a source string.
 */
package ru.jaltanor.mobile.ui.activities.base;

import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;

import timber.log.Timber;

public class BaseFullScreenAdActivity extends BaseAppCompatActivity {
	public static final String EXTRA_PLACE_ID = "place_id";
	public static final String EXTRA_SHOW_OVERLAY_TIMER = "show_overlay_timer";

	@Inject
	ConfigManager configManager;

	@Inject
	VipRunner vipRunner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Timber.d("==== OnCreate ====" + getClass().getSimpleName());

		// vipRunner must already be injected when this runs, or this call throws a
		// NullPointerException.
		vipRunner.init(this, new VipRunner.VipResultListener() {
			@Override
			public void vipBuySuccess() {
				BaseFullScreenAdActivity.this.finish();
			}
		});
	}

	protected void onDisableAdClick(View v) {
		vipRunner.openVip(VipMorphAdvantage.NoAds, getVipOpenSource());
	}

	/**
	 * Subclasses can override this to report a source other than "adv" to openVip.
	 */
	public String getVipOpenSource() {
		return "adv";
	}
}
