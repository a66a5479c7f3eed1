/*
 * Shows a tappable thumbnail grid for picking up to nine images to publish, with an "add image"
 * tile at the end whenever there is room. The selection lives in one list owned by this view, and
 * every change to it goes through refreshMedia. refreshMedia moves the placeholder tile back to
 * the end, notifies the poster listener and hands the same list to the base grid for drawing.
 * Picker results come back through onActivityResult, which must be forwarded by the hosting screen
 * with the request code exposed by getImageRequestCode.
 */
package com.android.tbding.module.social.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.android.tbding.R;
import com.android.tbding.module.social.model.MediaModel;

import app.publish.ImageGridListener;

import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The constructor always ends by seeding the placeholder tile, so the list is never empty after
 * construction.
 */
public final class PublishImageGridView extends SocialPosterView {
    private static final int DEFAULT_IMAGE_RESOURCE_ID = R.drawable.icon_add_image;

    public final int addImageRes;

    public final int imageRequestCode;

    public final ImageGridListener imagePicker;

    public final ArrayList<MediaModel> selectedMedia;

    public PosterListener posterListener;

    public PublishImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // onActivityResult ignores any result whose request code differs from this value.
        imageRequestCode = 10001;
        selectedMedia = new ArrayList();
        addImageRes = DEFAULT_IMAGE_RESOURCE_ID;
        // The picker listener is built with this view, so it can reach the static accessors below,
        // and is installed as the grid's click listener.
        imagePicker = new ImageGridListener(this, context);

        setListener(imagePicker);
        clearMedia();
    }

    /**
     * Static accessors take the view as an argument and expose its fields and refresh step to
     * outside helpers such as the picker listener.
     */
    public static final int getAddImageRes(PublishImageGridView view) {
        return view.addImageRes;
    }

    public static final ArrayList getSelectedMedia(PublishImageGridView view) {
        return view.selectedMedia;
    }

    public static final int getImageRequestCode(PublishImageGridView view) {
        return view.imageRequestCode;
    }

    public static final void refreshFrom(PublishImageGridView view) {
        view.refreshMedia();
    }

    public final void clearMedia() {
        selectedMedia.clear();
        refreshMedia();
    }

    /**
     * New picks are appended after whatever is already selected, including the old placeholder,
     * which refreshMedia then moves. For example, [A, B, +] plus a pick C becomes [A, B, +, C] and
     * then [A, B, C, +].
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == imageRequestCode && data != null) {
            List<Uri> uriList = Matisse.obtainResult(data);
            List<String> imagePaths = Matisse.obtainPathResult(data);

            int index = 0;
            Iterator<Uri> iterator = uriList.iterator();

            while (iterator.hasNext()) {
                Uri uri = iterator.next();
                int position = index++;

                MediaModel mediaModel = new MediaModel();
                mediaModel.setUri(uri);
                // Each Uri is paired with the path at the same index, so the path list must be at
                // least as long as the Uri list.
                mediaModel.setPath(imagePaths.get(position));

                selectedMedia.add(mediaModel);
            }
            refreshMedia();
        }
    }

    @Override
    public boolean canDelete(MediaModel model) {
        // The placeholder tile is recognised by its resource id and never shows a delete badge,
        // even when the grid is deletable.
        return super.canDelete(model) && (model == null || model.getImgRes() != addImageRes);
    }

    public final void refreshMedia() {
        Iterator<MediaModel> iterator = selectedMedia.iterator();

        // drop the existing "add image" placeholder before appending a new one
        while (iterator.hasNext()) {
            MediaModel model = iterator.next();
            if (model.getImgRes() == addImageRes) {
                // The loop breaks straight after removing, so the iterator is never advanced past
                // a structural change. Only the first placeholder found is dropped.
                selectedMedia.remove(model);
                break;
            }
        }

        // A placeholder is added only below nine entries. For example, eight photos give eight
        // tiles plus "add", while nine photos give no "add" tile.
        if (selectedMedia.size() < 9) {
            MediaModel model = new MediaModel();
            model.setImgRes(addImageRes);
            selectedMedia.add(model);
        }

        PosterListener listener;
        if ((listener = posterListener) != null) {
            // The listener receives the list with the placeholder still in it, so its size is one
            // more than the real picks while there is room.
            listener.onMediaChanged(selectedMedia);
        }

        // The base view stores this same list reference. Its own maxCount trimming replaces only
        // its field and leaves this list untouched.
        setMediaList(selectedMedia);
    }

    public final PosterListener getPosterListener() {
        return posterListener;
    }

    public final void setPosterListener(PosterListener listener) {
        posterListener = listener;
    }

    public interface PosterListener {
        void onMediaChanged(ArrayList<MediaModel> mediaList);
    }
}
