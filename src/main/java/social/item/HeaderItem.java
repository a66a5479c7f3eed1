/*
 * Marks the feed header row, view type 1 in the mixed feed.
 */
package social.item;

import app.lifecycle.Typed;

public final class HeaderItem implements Typed {

    @Override
    public int getType() {
        return 1;
    }
}
