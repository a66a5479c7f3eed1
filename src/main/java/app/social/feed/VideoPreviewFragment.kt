/*
 * Fragment page that shows a video's cover image with a play icon and plays the video in a
 * VideoView when asked. The MediaModel travels in the fragment arguments; it is read back for the
 * cover in onViewCreated and for the URL in playVideo. The view fields are filled in
 * onInflateContent and are null before that, and every use goes through a safe call. playVideo
 * hides the play icon and gives the prepared callback to VideoPreparedListener, while onPause
 * stops playback and shows the cover and icon again.
 */
package app.social.feed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import app.common.util.LoadingDialog
import app.lifecycle.BaseFragment
import com.android.tbding.R
import com.android.tbding.module.social.model.MediaModel
import com.bumptech.glide.Glide

class VideoPreviewFragment : BaseFragment() {
    /**
     * Read from the arguments on each access; null when there are no arguments or no "media"
     * entry.
     */
    private val mediaModel: MediaModel?
        get() = arguments?.getParcelable("media")

    var videoView: VideoView? = null
    var firstImageView: ImageView? = null
    private var videoImageView: ImageView? = null

    companion object {
        /**
         * The model is kept in the arguments, so a fragment the system recreates still has it; both
         * the cover and the video URL are read from it later.
         */
        fun newInstance(imageEntity: MediaModel): VideoPreviewFragment {
            return VideoPreviewFragment().apply {
                arguments = Bundle().apply { putParcelable("media", imageEntity) }
            }
        }
    }

    override fun onInflateContent(inflater: LayoutInflater) {
        hideTitleDivider()
        inflateContentLayout(R.layout.layout_home_page_video)
        videoView = getContentView().findViewById(R.id.video_view)
        firstImageView = getContentView().findViewById(R.id.iv_first_image)
        videoImageView = getContentView().findViewById(R.id.iv_video)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Any error from the player is caught here, so it does not escape onPause.
        try {
            videoView?.stopPlayback()
            firstImageView?.visibility = View.VISIBLE
            videoImageView?.visibility = View.VISIBLE
        } catch (ignore: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoImageView?.setOnClickListener(VideoClickListener(this))
        if (firstImageView != null) {
            val glide = Glide.with(this)
            glide.load(mediaModel?.cover).into(firstImageView as ImageView)
        }
    }


    fun playVideo() {
        try {
            videoView?.setVideoURI(Uri.parse(mediaModel?.url))
            videoView?.setMediaController(MediaController(context))
            videoView?.setOnPreparedListener(VideoPreparedListener(this))
            videoImageView?.visibility = View.GONE
        } catch (e: Exception) {
            // restore the cover and the play icon when playback can't start
            videoView?.pause()
            LoadingDialog.dismissLoading()
            firstImageView?.visibility = View.VISIBLE
            videoImageView?.visibility = View.VISIBLE
        }
    }
}
