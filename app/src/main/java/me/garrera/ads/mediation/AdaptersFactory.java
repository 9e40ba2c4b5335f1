/*
 * Keeps one shared registry of mediation adapters, built by reflection from class names in
 * setAdapters, and coalesces their initialization. initializeAdapter starts adapter.initialize
 * only for the first caller of a given adapter name and queues later callers in workingAdapters.
 * When that initialization finishes or fails, every queued listener is told and the entry is
 * removed, so later calls see either an initialized adapter or start a new attempt. setAdapters
 * must run first, or getAdapter finds nothing and initializeAdapter reports "adapter is null".
 */
package me.garrera.ads.mediation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.garrera.ads.common.AdException;
import me.garrera.ads.common.YbiAdapterInitializationListener;
import me.garrera.ads.common.YbiAdapterInitializationParameters;
import me.garrera.ads.common.YbiBaseMediationAdapter;
import me.garrera.ads.common.utils.GarreraAdsUtils;

public class AdaptersFactory {
    private static AdaptersFactory singleInstance;
    private final List<YbiBaseMediationAdapter> adapters;
    /**
     * Adapter name mapped to the listeners waiting on its initialization; a key is present only
     * while an initialization is pending.
     */
    private final HashMap<String, ArrayList<YbiAdapterInitializationListener>> workingAdapters;

    public AdaptersFactory() {
        this.adapters = new ArrayList<>();
        this.workingAdapters = new HashMap<>();
    }

    /**
     * Needs a public no-argument constructor; any failure, including a class that is not a
     * YbiBaseMediationAdapter, yields null and the name is skipped.
     */
    private YbiBaseMediationAdapter classFromString(String className) {
        try {
            Class<?> classToInvoke = Class.forName(className);
            return (YbiBaseMediationAdapter) classToInvoke.newInstance();
        } catch (Exception ignore) {
        }

        return null;
    }

    public static AdaptersFactory getInstance() {
        if (singleInstance == null)
            singleInstance = new AdaptersFactory();

        return singleInstance;
    }

    public void addWorkingAdapter(String className, YbiAdapterInitializationListener listener) {
        if (this.workingAdapters.containsKey(className)) {
            ArrayList<YbiAdapterInitializationListener> list = this.workingAdapters.get(className);
            if (list != null) {
                list.add(listener);
            }
        } else {
            ArrayList<YbiAdapterInitializationListener> list = new ArrayList<>();
            list.add(listener);
            this.workingAdapters.put(className, list);
        }
    }

    public void clearWorkingAdapters() {
        workingAdapters.clear();
    }

    public YbiBaseMediationAdapter getAdapter(String name) {
        YbiBaseMediationAdapter toReturn = null;
        // The scan continues after a match, so if two adapters report the same name, the later one
        // in the list is returned.
        for (int i = 0; i < adapters.size(); i++) {
            YbiBaseMediationAdapter adapter = adapters.get(i);
            if (adapter != null) {
                String adapterName = adapter.getName();
                if (!Objects.equals(adapterName, name)) continue;

                toReturn = adapter;
            }
        }

        return toReturn;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<YbiBaseMediationAdapter> getAdapters() {
        return adapters;
    }

    public void initializeAdapter(final Activity activity,
                                  final YbiAdapterInitializationParameters params,
                                  final String adapterName,
                                  final YbiAdapterInitializationListener listener) {
        YbiBaseMediationAdapter adapter = getAdapter(adapterName);
        // In the first two branches the listener is called synchronously on the caller's thread.
        if (adapter == null) {
            listener.onInitializationFailed(new AdException(AdException.Code.INTERNAL_ERROR,
                                                            GarreraAdsUtils.getFormattedClassName(AdaptersFactory.class),
                                                            "adapter is null"));
        } else if (adapter.isInitialized()) {
            listener.onInitializationFinished();
        } else if (isWorkingAdapter(adapterName)) {
            addWorkingAdapter(adapterName, listener);
        } else {
            // Registered before initialize so that an adapter answering synchronously still finds
            // this listener in the queue.
            addWorkingAdapter(adapterName, listener);
            adapter.initialize(activity, params, new YbiAdapterInitializationListener() {
                @Override
                public void onInitializationFailed(AdException exception) {
                    notifyInitializationFailed(adapterName, exception);
                }

                @Override
                public void onInitializationFinished() {
                    notifyInitializationFinished(adapterName);
                }
            });
        }
    }

    public boolean isWorkingAdapter(String className) {
        return this.workingAdapters.containsKey(className);
    }

    public void notifyInitializationFailed(String className, AdException exception) {
        if (workingAdapters.containsKey(className)) {
            ArrayList<YbiAdapterInitializationListener> list = workingAdapters.get(className);
            if (list != null) {
                for (YbiAdapterInitializationListener listener : list) {
                    listener.onInitializationFailed(exception);
                }
            }

            // Removed after notifying, so the next initializeAdapter call checks isInitialized
            // again rather than queueing.
            workingAdapters.remove(className);
        }
    }

    public void notifyInitializationFinished(String className) {
        if (workingAdapters.containsKey(className)) {
            ArrayList<YbiAdapterInitializationListener> list = workingAdapters.get(className);
            if (list != null) {
                for (YbiAdapterInitializationListener listener : list) {
                    listener.onInitializationFinished();
                }
            }

            workingAdapters.remove(className);
        }
    }

    public void setAdapters(List<String> adapters) {
        // Only the first non-empty call fills the list; later calls keep the existing adapters but
        // still discard any queued listeners without calling them.
        if (this.adapters.isEmpty()) {
            for (String className : adapters) {
                YbiBaseMediationAdapter baseAdapter = classFromString(className);
                if (baseAdapter != null) {
                    this.adapters.add(baseAdapter);
                }
            }
        }

        clearWorkingAdapters();
    }
}
