/*
 * Gap row of view type 0, added after the header and after each mood.
 */
package social.item;

import app.lifecycle.Typed;

public final class SpacerItem implements Typed {

    @Override
    public int getType() {
        return 0;
    }
}
