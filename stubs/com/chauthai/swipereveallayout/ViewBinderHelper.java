/*
 * Stands in for com.chauthai.swipereveallayout.ViewBinderHelper (SwipeRevealLayout library, not
 * served by Maven Central). Not the library's code: written from the app's callers. Keeps each
 * row's open/closed state by id, so a recycled SwipeRevealLayout shows the state of the id it is
 * bound to; can keep at most one row open.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Only bind, closeLayout and setOpenOnlyOne exist here. The library's openLayout,
 * lockSwipe/unlockSwipe and the saveStates/restoreStates pair for keeping states across
 * configuration changes are absent.
 */
public class ViewBinderHelper {
    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    /** Ties the layout to id and shows the state kept for id (closed when none is kept). */
    public void bind(SwipeRevealLayout layout, final String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setStateListener(new SwipeRevealLayout.StateListener() {
            @Override
            public void onStateChanged(SwipeRevealLayout changed, boolean opened) {
                openStates.put(id, opened);
                if (opened && openOnlyOne) {
                    closeOthers(id);
                }
            }
        });
        Boolean open = openStates.get(id);
        if (open != null && open) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    /** When true, opening one row closes every other row. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Closes the row bound to id (and keeps it closed for later binds). */
    public void closeLayout(String id) {
        openStates.put(id, false);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (!entry.getKey().equals(id) && entry.getValue().isOpened()) {
                entry.getValue().close(true);
            }
        }
        for (Map.Entry<String, Boolean> entry : openStates.entrySet()) {
            if (!entry.getKey().equals(id)) {
                entry.setValue(false);
            }
        }
    }
}
