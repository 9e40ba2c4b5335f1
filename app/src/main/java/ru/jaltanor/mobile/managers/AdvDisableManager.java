/*
 * Broadcasts a single "ads disabled" event to registered listeners, with one shared list because
 * the class is a singleton. Registration keeps at most one listener per concrete class by
 * replacing any earlier instance of that class, while removal matches by identity.
 */
package ru.jaltanor.mobile.managers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdvDisableManager {
    private List<AdvDisableListener> advDisableListeners = new ArrayList<>();

    @Inject
    public AdvDisableManager() {
    }

    public void advDisabled() {
        // Listeners run in registration order; a listener must not add or remove listeners from
        // inside onAdvDisabled, because changing the list during this for-each loop throws
        // ConcurrentModificationException.
        for (AdvDisableListener listener : advDisableListeners) {
            listener.onAdvDisabled();
        }
    }

    public void addAdvDisableListener(AdvDisableListener listener) {
        for (Iterator<AdvDisableListener> iterator = advDisableListeners.iterator(); iterator.hasNext(); ) {
            AdvDisableListener existListener = iterator.next();
            // Matching is by exact runtime class, so registering a new instance of the same class
            // drops the old one and appends the new one at the end of the call order.
            if (existListener.getClass().equals(listener.getClass())) {
                iterator.remove();
                break;
            }
        }
        advDisableListeners.add(listener);
    }

    public void removeAdvDisableListener(AdvDisableListener listener) {
        for (int i = 0; i < advDisableListeners.size(); i++) {
            // Identity comparison: an instance already replaced by a newer one of the same class
            // is not found, and the call does nothing.
            if (advDisableListeners.get(i) == listener) {
                advDisableListeners.remove(i);
                break;
            }
        }
    }

    public interface AdvDisableListener {

        void onAdvDisabled();
    }
}
