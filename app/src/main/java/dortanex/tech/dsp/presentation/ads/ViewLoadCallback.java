/*
 * One step in a load chain: it stores the loaded layout view on the owning ad, logs, and then
 * moves on to the next callback.
 */
package dortanex.tech.dsp.presentation.ads;

import android.util.Log;
import android.view.View;

import dortanex.tech.dsp.unfiled.AbstractCallback;

public final class ViewLoadCallback extends AbstractCallback {

    final BaseAd           owner;
    final AbstractCallback next;


    public ViewLoadCallback(BaseAd owner, AbstractCallback next) {
        this.owner = owner;
        this.next = next;
    }


    @Override
    public void onResult(Object o) {
        onViewLoaded((View)o);
    }


    public void onViewLoaded(View view) {
        owner.setView(view);
        Log.i("dortanex-dsp", "Layout loaded successfully");
        // The view itself is not passed on, so next receives null and later steps must get the
        // view from the owner.
        next.onResult(null);
    }
}
