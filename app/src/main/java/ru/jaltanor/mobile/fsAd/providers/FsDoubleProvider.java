/*
 * Combines native ads from the unit's children into one provider that aims to hold up to two
 * loaded child ads. load() starts two children through loadNextUnit. loadNextUnit pops units from
 * a queue copied from unit.getChildren(), skips non-native units and unknown provider ids, and
 * starts a Yandex or myTarget native provider with this object as its delegate.
 * providerStatusDidChanged counts settled children through loadingChildren, records each loaded
 * child in loadedProviders, starts the next queued unit when a child fails and sends a stat event
 * for each child status. Once the provider is LOADED, present() lets a single child present
 * itself, or hands this provider with both children to the activity's native presenter.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdImpression;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsDoubleProvider extends FsAdProvider implements FsAdProvider.ProviderDelegate {

    public FsDoubleProvider(FsAd ad, Activity activity, FsAdPlace place, FsAdUnit unit) {
        super(ad, place, unit);
        this.ad = ad;
        this.activity = activity;
        // This is a copy, so removing units while loading leaves the unit's own child list
        // unchanged.
        this.queue = new ArrayList<>(unit.getChildren());
    }

    @Override
    public ProviderType getType() {
        return ProviderType.Double;
    }

    @Override
    public void load() {
        this.setStatus(ProviderStatus.LOADING);
        // The two calls start two children side by side. For example, with children [banner,
        // Yandex native, myTarget native], the first call skips the banner and starts Yandex, and
        // the second starts myTarget, leaving loadingChildren at 2. With no children, the first
        // call sets FAILED and the check skips the second.
        loadNextUnit();
        if (getStatus() != ProviderStatus.FAILED)
            loadNextUnit();
    }

    @Override
    public void present(FsAdActivity activity, Bundle params) {
        if (this.getStatus() != ProviderStatus.LOADED) return;

        // With one child, that child presents and this provider stays LOADED; with two, the
        // activity gets this provider and can read both children from loadedProviders.
        if (loadedProviders.size() == 1) {
            FsAdProvider provider = loadedProviders.get(0);
            provider.present(activity, params);

        } else {
            this.setStatus(ProviderStatus.OPENING);
            activity.presentNativeAd(this.getPlace(), this.getUnit(), this, params);
        }
    }

    @Override
    public long getTimeout() {
        // A fixed 10 * 1000 = 10000 replaces the value the base class would return.
        return 10 * 1000;
    }

    private void loadNextUnit() {
        if (queue.isEmpty()) {
            // With an empty queue, any loaded child makes this LOADED; FAILED is set only when no
            // child is still loading, because a child in flight may still succeed.
            if (loadedProviders.size() > 0) {
                this.setStatus(ProviderStatus.LOADED);
            } else if (loadingChildren == 0) {
                this.setStatus(ProviderStatus.FAILED);
            }

            return;
        }

        FsAdUnit unit = queue.remove(0);
        // Only "native" units are used; any other unit is dropped and the next one is tried, so
        // each call recurses once per skipped unit.
        if (!unit.getType().equals("native")) {
            loadNextUnit();
            return;
        }

        FsAdProvider provider = null;

        // Integer.valueOf throws NumberFormatException on a non-numeric provider id; an id that
        // matches neither case leaves provider null, and that unit is skipped.
        switch (Integer.valueOf(unit.getProviderId())) {
            case FsAd.PROVIDER_YANDEX:
                provider = new FsYandexNativeProvider(ad, activity, getPlace(), unit);
                break;
            case FsAd.PROVIDER_MYTARGET:
                provider = new FsMyTargetNativeProvider(ad, activity, getPlace(), unit);
                break;
        }

        if (provider == null) {
            loadNextUnit();
        } else {
            provider.setDelegate(this);
            // The child is counted before its load() so that a FAILED or LOADED reported during
            // load() is matched by a decrement.
            loadingChildren++;
            provider.load();
        }
    }

    @Override
    public void providerStatusDidChanged(FsAdProvider provider, ProviderStatus status) {
        // After two children have loaded, later reports from any child are ignored and send no
        // stat event.
        if (loadedProviders.size() == 2) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("Place Id", this.getUnit().getPlacementId());
        params.put("Place Name", this.getPlace().getName());
        params.put("Child Provider Id", provider.getUnit().getProviderId());
        params.put("Child Provider Name", provider.getUnit().getProviderName());
        params.put("Child Unit Block Id", provider.getUnit().getBlockId());

        switch (status) {
            case FAILED:
                Fotostrana.getStatManager().metricaEvent("ad", "Child Provider Failed", params);
                loadingChildren--;
                // A failed child frees a slot: the next queued unit starts, or, if the queue is
                // empty, loadNextUnit chooses between LOADED, FAILED and waiting.
                loadNextUnit();
                break;
            case LOADING:
                Fotostrana.getStatManager().metricaEvent("ad", "Child Provider Loading", params);
                break;
            case LOADED:
                Fotostrana.getStatManager().metricaEvent("ad", "Child Provider Loaded", params);
                // Example: two children have started. The first reports LOADED (size 1, one child
                // still loading, so the status does not change). The second then fails,
                // loadingChildren drops to 0, and loadNextUnit with an empty queue sets LOADED.
                loadedProviders.add(provider);
                loadingChildren--;
                // LOADED is set here for the second child, or for a single child when the queue is
                // empty and no other child is still loading.
                if (loadedProviders.size() == 2 || (queue.isEmpty() && loadingChildren == 0))
                    this.setStatus(ProviderStatus.LOADED);
                break;
            default:
        }
    }

    @Override
    public void providerOnImpression(FsAdProvider provider, FsAdImpression impression) {

    }

    private FsAd ad;
    private Activity activity;
    private ArrayList<FsAdUnit> queue;
    /**
     * Number of started children that have not yet reported FAILED or LOADED.
     */
    private int loadingChildren;
/* Native child providers that finished loading, at most two */
    public ArrayList<FsAdProvider> loadedProviders = new ArrayList<>();

}
