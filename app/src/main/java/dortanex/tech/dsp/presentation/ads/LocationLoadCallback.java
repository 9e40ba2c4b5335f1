/*
 * One step in a load chain: it forwards a loaded location unchanged to the next callback and then
 * logs. Unlike the sibling steps, it stores nothing on the owner.
 */
package dortanex.tech.dsp.presentation.ads;

import android.location.Location;
import android.util.Log;

import dortanex.tech.dsp.unfiled.AbstractCallback;

public final class LocationLoadCallback extends AbstractCallback {

    final BaseAd           owner;
    final AbstractCallback next;


    public LocationLoadCallback(BaseAd owner, AbstractCallback next) {
        this.owner = owner;
        this.next = next;
    }


    @Override
    public void onResult(Object o) {
        onLocationLoaded((Location)o);
    }


    public void onLocationLoaded(Location location) {
        next.onResult(location);
        // This log line runs only after next.onResult returns, so it is not written if that call
        // throws.
        Log.i("dortanex-dsp", "Location loaded successfully");
    }
}
