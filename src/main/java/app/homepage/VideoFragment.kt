/*
 * Shows one media item's cover image as a page, built through create with the item, its position
 * and an action listener. onInflateContent inflates the layout, finds the two image views and
 * gives the root view a click listener that holds this fragment. onViewCreated then loads the
 * entity's cover into firstImage with Glide, and onDestroyView empties the cache map.
 */
package app.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.home.listener.VideoActionListener
import app.lifecycle.BaseFragment
import com.android.tbding.R
import com.android.tbding.module.social.model.MediaModel
import com.bumptech.glide.Glide

class VideoFragment : BaseFragment() {

    var entity: MediaModel? = null
    var listener: VideoActionListener? = null
    var position = 0
    var firstImage: ImageView? = null
    var videoImage: ImageView? = null
    var cache: HashMap<*, *>? = null

    companion object {

        fun create(entity: MediaModel, pos: Int, listener: VideoActionListener): VideoFragment {
            return VideoFragment().apply {
                this.entity = entity
                this.listener = listener
                this.position = pos
            }
        }
    }

    override fun onInflateContent(inflater: LayoutInflater) {
        hideTitleDivider()
        inflateContentLayout(R.layout.layout_home_page_video)

        contentView.findViewById<View>(R.id.root_view).setOnClickListener(
            VideoClickListener(
                this
            )
        )
        firstImage = contentView.findViewById(R.id.iv_first_image)
        videoImage = contentView.findViewById(R.id.iv_video)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onInflateContent having set firstImage; if it is still null the load is
        // skipped, and a null entity or cover is handed to Glide as null.
        firstImage?.let {
            Glide.with(this)
                .load(entity?.cover)
                .into(it)
        }
    }

    /**
     * Does nothing while cache is null.
     */
    fun clearCache() {
        cache?.clear()
    }
}
