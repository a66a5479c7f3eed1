/*
 * When an index listener reports a removal, the media item at that index is dropped from the
 * add-product list and the poster media view is refreshed.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.AddProductActivity;

import social.listener.IndexListenerAdapter;

public class AddProductRemoveListener extends IndexListenerAdapter {
    public final AddProductActivity activity;

    public AddProductRemoveListener(AddProductActivity addProductActivity) {
        this.activity = addProductActivity;
    }

    @Override
    public void onItemRemoved(int position) {
        super.onItemRemoved(position);
        // Positions past the end of the list are ignored, so a stale index cannot make remove
        // throw.
        if (activity.mediaList.size() > position) {
            activity.mediaList.remove(position);
            activity.refreshPosterMedia();
        }
    }
}
