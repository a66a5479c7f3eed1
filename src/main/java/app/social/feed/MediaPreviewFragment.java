/*
 * Full-screen preview of one MediaModel. The factory stores the media both on the fragment and in
 * its arguments, and onInflateContent reads it back from the arguments when the field is empty.
 * loadImage then hands the URL to Glide with an ImageSizeTarget that sizes and fills the image
 * view.
 */
package app.social.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.android.tbding.R;
import com.android.tbding.module.social.model.MediaModel;

import java.util.HashMap;

import app.lifecycle.BaseFragment;
import com.bumptech.glide.Glide;

public final class MediaPreviewFragment extends BaseFragment {

	/**
	 * 获取预览界面
	 */
	public final static MediaPreviewFactory factory = new MediaPreviewFactory();

	/**
	 * Null until set by the factory or read back from the arguments.
	 */
	public MediaModel media;

	public final void setMedia(MediaModel media) {
		this.media = media;
	}

	@Override
	public void onInflateContent(LayoutInflater inflater) {
		hideTitleDivider();
		inflateContentLayout(R.layout.layout_social_preview);
		// A fragment the system recreated has its media only in the arguments.
		if (media == null && getArguments() != null) {
			media = getArguments().getParcelable("media");
		}
		// Must run after inflateContentLayout, because loadImage looks up the image view in the
		// content view.
		loadImage();
	}

	public ImageView imageView;

	public final ImageView getImageView() {
		return imageView;
	}

	public final void loadImage() {
		imageView = getContentView().findViewById(R.id.iv_image);
		// When media is null, Glide is given a null model.
		Glide.with(getContentView()).load(media == null ? null : media.getUrl()).into(new ImageSizeTarget(this));
	}

    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final static class MediaPreviewFactory {
		public MediaPreviewFactory() {}

		/**
		 * 获取created时候添加参数
		 */
		public final MediaPreviewFragment create(MediaModel imageEntity) {
			MediaPreviewFragment fragment = new MediaPreviewFragment();
			fragment.setMedia(imageEntity);
			Bundle arguments = new Bundle();
			arguments.putParcelable("media", imageEntity);
			fragment.setArguments(arguments);

			return fragment;
		}
	}
}
