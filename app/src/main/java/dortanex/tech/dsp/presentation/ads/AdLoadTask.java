/*
 * On a string response, ignores its content and asks the owner's loader for the location, passing
 * a LocationCallback that wraps this task.
 */
package dortanex.tech.dsp.presentation.ads;

import dortanex.tech.dsp.unfiled.AbstractCallback;

public final class AdLoadTask extends AbstractCallback<String> {
    final WebViewLoadTask owner;

    public AdLoadTask(WebViewLoadTask ownerIn) {
        owner = ownerIn;
    }

    @Override
    public void onResponse(String response) {
        owner.loader.requestLocation(owner.activity, new LocationCallback(this));
    }
}
