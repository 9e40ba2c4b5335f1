// Stand-in for the ViewBinderHelper of SwipeRevealLayout (com.chauthai.swipereveallayout), which
// no registry here serves. Keeps each item's open or closed state by its id, so a recycled layout
// shows the state of the item bound to it; with setOpenOnlyOne(true) opening one closes the others.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setStateListener(null);
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setStateListener((view, open) -> {
            if (open) {
                if (openOnlyOne) {
                    for (String other : new HashSet<>(openIds)) {
                        SwipeRevealLayout otherLayout = layouts.get(other);
                        if (otherLayout != null && otherLayout != view) {
                            otherLayout.close(true);
                        }
                    }
                    openIds.clear();
                }
                openIds.add(id);
            } else {
                openIds.remove(id);
            }
        });
    }
}
