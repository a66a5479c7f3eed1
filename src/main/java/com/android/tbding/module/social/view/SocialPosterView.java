/*
 * Lays out media thumbnails in a fixed-size grid of square cells. Cell size, spacing, column
 * count, deletability and a display limit come from XML attributes. setMediaList replaces every
 * child view with one inflated item per drawable entry. onMeasure and onLayout then size and place
 * those children row by row using cellSize plus spacing. Each item loads its image through Glide,
 * shows a play overlay for video and a delete badge when allowed, and reports taps to the
 * IndexListener by list index.
 */
package com.android.tbding.module.social.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tbding.R;
import com.android.tbding.module.social.model.MediaModel;

import social.listener.IndexListener;

import app.imageloader.VideoUriUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.List;

/**
 * Subclasses override canDelete to hide the delete badge on individual items.
 */
public class SocialPosterView extends ViewGroup {
    /**
     * Edge length of one grid slot. It equals itemSize, or itemSize plus a third of the delete
     * badge width when deletable, which leaves room for the badge.
     */
    public int cellSize;
    public int itemSize;
    public int horizontalSpacing;
    public int verticalSpacing;
    public boolean deletable;
    public int columnCount;
    public int maxCount;
    public List<MediaModel> mediaImageList;
    public IndexListener listener;

    /**
     * Rounds to the nearest pixel. For example, 79 dp at density 2.75 is 217.25, and adding 0.5
     * and truncating gives 217.
     */
    public final int dpToPx(float value) {
        Context context = this.getContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (value * metrics.density + 0.5F);
    }

    public final View createItemView(MediaModel mediaImage, int index) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The item is inflated without a parent, so its root gets no layout params from XML and
        // they are set explicitly below.
        View itemView = inflater.inflate(R.layout.layout_item_social_poster, null);
        ImageView imageView = itemView.findViewById(R.id.iv_image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        BaseRequestOptions request;
        // Source priority is URL first, then a drawable resource id, then a Uri. An entry with
        // none of these gets no image load.
        if (!TextUtils.isEmpty(mediaImage.getUrl())) {
            request = Glide.with(getContext()).load(mediaImage.getUrl());
            ((RequestBuilder) request.placeholder(R.drawable.icon_image_default)).into(imageView);
        } else if (mediaImage.getImgRes() != 0) {
            request = Glide.with(getContext()).load(Integer.valueOf(mediaImage.getImgRes()));
            ((RequestBuilder) request.placeholder(R.drawable.icon_image_default)).into(imageView);
        } else if (mediaImage.getUri() != null) {
            request = Glide.with(getContext()).load(mediaImage.getUri());
            ((RequestBuilder) request.placeholder(R.drawable.icon_image_default)).into(imageView);
        }

        ImageView playView = itemView.findViewById(R.id.iv_cover);
        int videoViewVisibility = View.GONE;
        // The play overlay shows if either the Uri looks like a video or the model flags itself as
        // video.
        if (VideoUriUtil.isVideo(mediaImage.getUri()) || mediaImage.isVideo()) {
            videoViewVisibility = View.VISIBLE;
        }
        playView.setVisibility(videoViewVisibility);

        ImageView deleteView = itemView.findViewById(R.id.iv_delete);
        deleteView.setVisibility(canDelete(mediaImage) ? View.VISIBLE : View.GONE);

        View rootView = itemView.findViewById(R.id.root_view);
        // In deletable mode the root is enlarged to cellSize while the image stays itemSize,
        // leaving a margin for the badge.
        if (deletable) {
            rootView.setLayoutParams(new ViewGroup.LayoutParams(cellSize, cellSize));
        } else {
            rootView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        }

        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(itemSize, itemSize);
        // The image is pinned to the bottom of the root, so any extra room from cellSize stays
        // above it.
        lp.bottomToBottom = rootView.getId();
        imageView.setLayoutParams(lp);

        if (listener != null) {
            // The index passed in is the position in mediaImageList, not the child position.
            // Skipped entries make the two differ.
            rootView.setOnClickListener(v -> listener.onItemClicked(index));
            if (deletable) {
                deleteView.setOnClickListener(v -> listener.onItemRemoved(index));
            }
        }
        return itemView;
    }

    /**
     * The default follows the view-wide deletable flag for every item.
     */
    public boolean canDelete(MediaModel mediaImage) {
        return deletable;
    }

    public SocialPosterView(Context context, AttributeSet attr) {
        super(context, attr);
        // Attribute indices follow the R.styleable.SocialPosterView array.
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.SocialPosterView);
        // Attribute indices follow the R.styleable.SocialPosterView array. Defaults are 79 dp cells,
        // 4 dp gaps, 2 columns, not deletable, and 1000 as max.
        itemSize = typedArray.getDimensionPixelOffset(R.styleable.SocialPosterView_itemSize, dpToPx(79f));
        horizontalSpacing = typedArray.getDimensionPixelOffset(R.styleable.SocialPosterView_horizontalSpacing, dpToPx(4f));
        verticalSpacing = typedArray.getDimensionPixelOffset(R.styleable.SocialPosterView_verticalSpacing, dpToPx(4f));
        columnCount = typedArray.getInteger(R.styleable.SocialPosterView_columnCount, 2);
        deletable = typedArray.getBoolean(R.styleable.SocialPosterView_deletable, false);
        maxCount = typedArray.getInteger(R.styleable.SocialPosterView_maxCount, 1000);
        // For example, if the badge width resolves to 30 px and itemSize is 217 px, cellSize
        // becomes 227 px.
        cellSize = deletable ?
                itemSize + getResources().getDimensionPixelOffset(R.dimen.poster_delete_width) / 3 :
                itemSize;
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle();
    }

    public List<MediaModel> getMediaList() {
        return this.mediaImageList;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The l, t, r and b bounds are ignored, and children are placed from the view's own
        // top-left corner.
        int count = getChildCount();
        if (count < 1) {
            return;
        }

        for (int index = 0; index < count; ++index) {
            View item = getChildAt(index);
            // Column is index mod columnCount and row is index div columnCount. With 2 columns,
            // cellSize 100 and spacing 4, child 3 lands at column 1, row 1, so left and top are
            // both 104.
            int left = index % columnCount * cellSize + index % columnCount * horizontalSpacing;
            int top = index / columnCount * cellSize + index / columnCount * verticalSpacing;
            int right = left + cellSize;
            int bottom = top + cellSize;
            item.layout(left, top, right, bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no data the view falls back to default ViewGroup measuring instead of the grid
        // formula.
        if (mediaImageList == null || mediaImageList.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int childNum = getChildCount();
        // Full rows count cellSize each, and a partial row adds one more cell. For example, 5
        // children in 2 columns with cellSize 100 give 300, and adding 2 × 4 of vertical spacing
        // makes 308.
        int height = childNum / columnCount * cellSize;
        if (childNum % columnCount > 0) {
            height += cellSize;
        }
        height += (childNum / columnCount) * verticalSpacing;

        // Width is fixed by the column count and does not follow the parent's measure spec. For
        // example, 2 columns of 100 with spacing 4 give 204.
        int width = cellSize * columnCount + (columnCount - 1) * horizontalSpacing;
        setMeasuredDimension(width, height);

        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }

    public void setMediaList(List<MediaModel> mediaImageList) {
        this.mediaImageList = mediaImageList;
        // A null list leaves the existing child views in place. An empty list clears them.
        if (mediaImageList == null) {
            return;
        }

        if (mediaImageList.isEmpty()) {
            removeAllViews();
            return;
        }

        removeAllViews();
        int index;
        // a max count of 1000 means no limit
        if (maxCount != 1000 && this.mediaImageList.size() > maxCount) {
            this.mediaImageList = this.mediaImageList.subList(0, maxCount);
        }

        for (index = 0; index < this.mediaImageList.size(); index++) {
            MediaModel image = this.mediaImageList.get(index);
            if (image == null) {
                continue;
            }
            // Entries with no URL, no positive resource id and no Uri have nothing to draw and get
            // no child view.
            if (TextUtils.isEmpty(image.getUrl()) && image.getImgRes() < 1) {
                if (image.getUri() == null) {
                    continue;
                }
            }

            View item = createItemView(image, index);
            if (item != null) {
                addView(item);
            }
        }
        invalidate();
    }
}
