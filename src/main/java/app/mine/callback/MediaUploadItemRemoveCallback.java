/*
 * Removes a media item when the adapter reports a removal, then refreshes the activity's poster so
 * it matches the shortened list.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.MediaUploadEditActivity;

import social.listener.IndexListenerAdapter;

/**
 * IndexListenerAdapter 是自定义的item删除回调
 */
public final class MediaUploadItemRemoveCallback extends IndexListenerAdapter {
    public final MediaUploadEditActivity activity;

    public MediaUploadItemRemoveCallback(MediaUploadEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(int position) {
        super.onItemRemoved(position);
        // Out-of-range positions are ignored. For example, a list of size 2 with position 2
        // removes nothing and skips the refresh.
        if (MediaUploadEditActivity.getMediaList(this.activity).size() > position) {
            MediaUploadEditActivity.getMediaList(this.activity).remove(position);
            MediaUploadEditActivity.refreshPoster(this.activity);
        }
    }
}
