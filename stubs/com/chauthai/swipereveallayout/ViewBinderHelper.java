// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper: keeps each row's open or closed state by id across recycling.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {

    private final Map<String, Boolean> openStates = new HashMap<>();

    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        swipeLayout.setStateListener(null);
        Boolean open = openStates.get(id);
        if (open != null && open) {
            swipeLayout.open(false);
        } else {
            openStates.put(id, false);
            swipeLayout.close(false);
        }
        swipeLayout.setStateListener(opened -> openStates.put(id, opened));
    }
}
