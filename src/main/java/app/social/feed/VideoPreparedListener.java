/*
 * Called when the video preview's player is prepared. It dismisses the loading dialog opened by
 * VideoClickListener and hides the first image so the video shows. It then starts the VideoView
 * and sets the player to loop.
 */
package app.social.feed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import app.common.util.LoadingDialog;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPreviewFragment fragment;

    public VideoPreparedListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer it) {
        LoadingDialog.dismissLoading();
        ImageView firstImage = this.fragment.getFirstImageView();
        if (firstImage != null) {
            firstImage.setVisibility(View.GONE);
        }

        VideoView videoView = this.fragment.getVideoView();
        if (videoView != null) {
            videoView.start();
        }

        // Looping is set on the prepared player passed in, after playback has been started.
        it.setLooping(true);
    }
}
