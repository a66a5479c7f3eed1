package app.publish

import android.content.Context
import app.permission.PermissionConstants
import app.permission.PermissionRequest
import com.android.tbding.module.social.activity.PosterPublishActivity
import com.android.tbding.module.social.view.PublishImageGridView
import social.listener.IndexListenerAdapter

class ImageGridListener(private val gridView: PublishImageGridView, private val context: Context) :
    IndexListenerAdapter() {
    override fun onItemInserted(position: Int) {
        super.onItemInserted(position)
        // Positions past the end of the list are ignored.
        if (gridView.mediaList.size > position) {
            val selectedMediaViewModel = gridView.mediaList[position]
            // the placeholder add tile first requests permissions
            if (selectedMediaViewModel.imgRes == gridView.addImageRes) {
                // The context must be a PosterPublishActivity, otherwise this cast throws.
                val request = PermissionRequest.of(context as PosterPublishActivity)
                request.setPermissions(
                    PermissionConstants.GROUP_PAIR[0],
                    PermissionConstants.GROUP_PAIR[1], PermissionConstants.GROUP_SINGLE[0]
                )
                request.setCallback(PublishPermissionCallback(this))
                request.request()
            }
        }
    }


    override fun onItemRemoved(position: Int) {
        // An out-of-range position is ignored. Otherwise the item is removed and the grid is
        // redrawn.
        if (gridView.mediaList.size > position) {
            gridView.mediaList.removeAt(position)
            gridView.refreshFrom()
        }
    }
}
