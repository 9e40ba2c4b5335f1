/*
 * Last step for a location: it gives the location to the owning ad's loader, then starts the ad
 * fetch with the owner's activity.
 */
package dortanex.tech.dsp.presentation.ads;

import android.location.Location;

import dortanex.tech.dsp.unfiled.AbstractCallback;

public final class LocationCallback extends AbstractCallback {

    final AdLoadTask task;


    public LocationCallback(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Object o) {
        onLocation((Location)o);
    }

    public void onLocation(Location location) {
        // The location is set before fetchAd, so the fetch that follows already has it.
        task.owner.loader.setLocation(location);
        task.owner.loader.fetchAd(task.owner.activity);
    }
}
