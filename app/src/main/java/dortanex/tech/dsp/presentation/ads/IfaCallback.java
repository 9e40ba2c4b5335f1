/*
 * One step in a load chain: it stores the loaded ifa string on the owning ad, logs success, and
 * hands the same value to the next callback.
 */
package dortanex.tech.dsp.presentation.ads;

import android.util.Log;

import dortanex.tech.dsp.unfiled.AbstractCallback;

public final class IfaCallback extends AbstractCallback {

    final BaseAd           owner;
    final AbstractCallback next;


    public IfaCallback(BaseAd owner, AbstractCallback next) {
        this.owner = owner;
        this.next = next;
    }


    @Override
    public void onResult(Object o) {
        onIfaLoaded((String)o);
    }


    public void onIfaLoaded(String ifa) {
        // The owner is updated before next runs, so later steps can read the ifa from it.
        owner.setIfa(ifa);
        Log.i("dortanex-dsp", "Ifa loaded successfully");
        next.onResult(ifa);
    }
}
