/*
 * Sends both WebView URL callbacks, the request form and the deprecated string form, through one
 * check. The check first asks the AdMarkupData parent, then the host activity, whether to take
 * over the navigation.
 */
package dortanex.tech.dsp.presentation.activities;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import dortanex.tech.dsp.unfiled.AdMarkupData;

public final class ActivityWebViewClient extends AdMarkupData {
	final BaseVideoAdActivity host;

	public ActivityWebViewClient(BaseVideoAdActivity host) {
		this.host = host;
	}

	private boolean shouldHandleUrl(WebView view, String url) {
		if (super.shouldOverrideUrlLoading(view, url)) {
			// After two or more close attempts the host shows its countdown instead. Returning
			// false lets the WebView load the URL itself rather than handing it to the host.
			if (host.getCloseAttempts() >= 2) {
				host.showCountdown();
				return false;
			} else {
				return host.shouldOverrideUrl(view, url);
			}
		} else {
			return false;
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		return shouldHandleUrl(view, request.getUrl().toString());
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return shouldHandleUrl(view, url);
	}
}
