/*
 * Handles taps and removals on the publish screen's media grid. Tapping the add tile starts a
 * storage and camera permission request, and PublishPermissionCallback receives the result.
 * Removing a tile deletes it from the grid's media list and redraws. Both handlers ignore
 * positions at or past the list size.
 */
package app.publish

import android.content.Context
import app.permission.PermissionGroups
import app.permission.PermissionRequest
import com.android.tbding.module.social.activity.PosterPublishActivity
import com.android.tbding.module.social.view.PublishImageGridView
import social.listener.IndexListenerAdapter

class ImageGridListener(@JvmField val gridView: PublishImageGridView, @JvmField val context: Context) :
    IndexListenerAdapter() {
    override fun onItemClicked(position: Int) {
        super.onItemClicked(position)
        if (gridView.mediaList.size > position) {
            val selectedMediaViewModel = gridView.mediaList[position]
            // the placeholder add tile first requests permissions
            if (selectedMediaViewModel.imgRes == gridView.addImageRes) {
                // The context must be a PosterPublishActivity, or this cast throws
                // ClassCastException.
                val request = PermissionRequest.of(context as PosterPublishActivity)
                request.setPermissions(
                    PermissionGroups.STORAGE[0],
                    PermissionGroups.STORAGE[1], PermissionGroups.CAMERA[0]
                )
                request.setCallback(PublishPermissionCallback(this))
                request.request()
            }
        }
    }


    override fun onItemRemoved(position: Int) {
        if (gridView.mediaList.size > position) {
            gridView.mediaList.removeAt(position)
            gridView.refreshMedia()
        }
    }
}
