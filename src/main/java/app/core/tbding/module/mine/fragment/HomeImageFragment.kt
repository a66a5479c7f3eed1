/*
 * Shows one image of the home page media header inside a fragment. newInstance stores the media
 * item, its position and a listener in fields. onInflateContent inflates the layout and then binds
 * the view, loading the URL with Glide and reporting taps by position.
 */
package app.core.tbding.module.mine.fragment

import android.view.LayoutInflater
import android.widget.ImageView
import app.home.listener.VideoActionListener
import app.lifecycle.BaseFragment
import com.android.tbding.R
import com.android.tbding.module.social.model.MediaModel
import com.bumptech.glide.Glide

class HomeImageFragment : BaseFragment() {
    var imageView: ImageView? = null
    var imageEntity: MediaModel? = null
    var position: Int = 0
    var listener: VideoActionListener? = null

    companion object {
        fun newInstance(
            imageEntity: MediaModel,
            position: Int,
            listener: VideoActionListener
        ): HomeImageFragment {
            val fragment = HomeImageFragment()
            fragment.imageEntity = imageEntity
            fragment.position = position
            fragment.listener = listener
            return fragment
        }
    }

    override fun onInflateContent(inflater: LayoutInflater) {
        hideTitleDivider()
        inflateContentLayout(R.layout.layout_home_page_image)
        bindImage()
    }

    fun bindImage() {
        imageView = contentView.findViewById(R.id.iv_image)
        imageView?.setOnClickListener { listener?.onMediaClick(position) }
        // The cast only drops nullability, so the layout must contain the image view.
        Glide.with(contentView).load(imageEntity?.url).into(imageView as ImageView)
    }
}
