/*
 * Plain click listener for a video page; the listener and the position are read from the fragment
 * at click time, not stored here.
 */
package app.homepage;

import android.view.View;

import app.home.listener.VideoActionListener;

/**
 * A tap on a home page video page reports the page position, like a tap on an image page.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final VideoFragment fragment;

    public VideoClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VideoActionListener listener = fragment.getListener();
        // Without a listener set on the fragment, the tap is dropped.
        if (listener != null) {
            listener.onMediaClick(fragment.getPosition());
        }
    }
}
