/*
 * On response, asks the loader to load the IFA for the activity and continues with an AdLoadTask
 * wrapping this task. The result must be null or a Void, or the cast throws.
 */
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;

import dortanex.tech.dsp.unfiled.AbstractCallback;

public final class WebViewLoadTask extends AbstractCallback {
	final BaseAd loader;
	final Activity activity;

	public WebViewLoadTask(BaseAd loader, Activity activity) {
		this.loader = loader;
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		startLoading((Void) result);
	}

	public void startLoading(Void unused) {
		loader.loadIfa(activity, new AdLoadTask(this));
	}
}
