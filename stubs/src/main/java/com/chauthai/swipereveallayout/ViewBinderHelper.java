// Stand-in for the ViewBinderHelper of SwipeRevealLayout (com.chauthai.swipereveallayout), which
// no registry here serves. Keeps each item's open or closed state by its id, so a recycled layout
// shows the state of the item bound to it.
package com.chauthai.swipereveallayout;

import java.util.HashSet;
import java.util.Set;

public class ViewBinderHelper {

    private final Set<String> openIds = new HashSet<>();

    public void bind(SwipeRevealLayout layout, String id) {
        layout.setStateListener(null);
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setStateListener((view, open) -> {
            if (open) {
                openIds.add(id);
            } else {
                openIds.remove(id);
            }
        });
    }
}
