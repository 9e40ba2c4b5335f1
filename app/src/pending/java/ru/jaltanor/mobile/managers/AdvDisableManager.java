package ru.jaltanor.mobile.managers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the screens that show ads that ads were just turned off (no-ads bought or granted), so they
 * can drop their banners at once.
 */
@Singleton
public class AdvDisableManager {

    public interface AdvDisableListener {
        void onAdvDisabled();
    }

    private final List<AdvDisableListener> listeners = new ArrayList<>();

    @Inject
    public AdvDisableManager() {
    }

    public void addAdvDisableListener(AdvDisableListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvDisableListener(AdvDisableListener listener) {
        listeners.remove(listener);
    }

    public void advDisabled() {
        for (AdvDisableListener listener : new ArrayList<>(listeners)) {
            listener.onAdvDisabled();
        }
    }
}
