/*
 * Click handler on the video preview. It shows a loading dialog and then asks VideoPreviewFragment
 * to start playback; VideoPreparedListener dismisses the dialog once the video is ready.
 */
package app.social.feed;

import android.view.View;

import app.common.util.LoadingDialog;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoPreviewFragment fragment;

    public VideoClickListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoadingDialog.showLoading(this.fragment.getContext(), "视频加载中...");
        this.fragment.playVideo();
    }
}
