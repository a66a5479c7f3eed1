/*
 * Full-screen preview pager over a list of MediaModel items. companion.start packs the list and a
 * start index into the Intent. onCreate styles a black title bar with white text and a white back
 * icon, then calls init. init reads both extras back, feeds the list to a PosterPagerAdapter,
 * writes the position label, attaches a PreviewPageListener and moves the pager to the index.
 * getMediaList exposes the list statically.
 */
package com.android.tbding.module.social.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.tbding.R;
import com.android.tbding.module.social.model.MediaModel;

import app.lifecycle.BaseActivity;
import app.social.adapter.PosterPagerAdapter;
import app.social.feed.PreviewBackListener;
import app.social.feed.PreviewPageListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class SocialPreviewActivity extends BaseActivity {

    public static final Companion companion = new Companion();
    /**
     * Read from the extra_media_preview extra; null if the activity was started without it.
     */
    public ArrayList<MediaModel> mediaList;
    /**
     * Zero-based start page; 0 when the extra is absent.
     */
    public int previewIndex;
    public HashMap viewCache;

    /**
     * Static read access to mediaList for classes outside this activity.
     */
    public static final ArrayList getMediaList(SocialPreviewActivity socialPreviewActivity) {
        return socialPreviewActivity.mediaList;
    }

    public final void init() {
        Intent intent = getIntent();
        this.mediaList = intent != null ? intent.getParcelableArrayListExtra("extra_media_preview") : null;
        intent = getIntent();
        this.previewIndex = intent != null ? intent.getIntExtra("extra_preview_index", 0) : 0;
        ViewPager viewPager = (ViewPager) getCachedView(R.id.view_pager);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        PosterPagerAdapter posterPagerAdapter = new PosterPagerAdapter(supportFragmentManager, this.mediaList);
        // Left null when mediaList is null; appending a null Integer writes the text null.
        Integer mediaCount = null;
        viewPager.setAdapter(posterPagerAdapter);
        TextView textView = (TextView) getCachedView(R.id.tv_index);
        StringBuilder sb = new StringBuilder();
        // The label is one-based: index 2 in a list of 5 shows 3/5.
        sb.append(this.previewIndex + 1);
        sb.append('/');
        ArrayList<MediaModel> media = this.mediaList;
        if (media != null) {
            mediaCount = Integer.valueOf(media.size());
        }
        sb.append(mediaCount);
        textView.setText(sb.toString());
        ((ViewPager) getCachedView(R.id.view_pager)).addOnPageChangeListener(new PreviewPageListener(this));
        viewPager = (ViewPager) getCachedView(R.id.view_pager);
        // Comes after setAdapter because ViewPager ignores setCurrentItem without pages. An index
        // past the last page is clamped by ViewPager.
        viewPager.setCurrentItem(this.previewIndex);
    }

    /**
     * Per-id view cache: the first lookup calls findViewById and stores the result; a stored null
     * is looked up again.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_social_preview);
        setTitle(R.string.title_preview);
        setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setTitleLeftIcon(R.drawable.icon_back_white);
        getTitleView().setListener(new PreviewBackListener(this));
        setTitleDividerColor(ContextCompat.getColor(this, R.color.black));
        setTitleContainerColor(ContextCompat.getColor(this, R.color.black));
        init();
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * A null list is replaced by an empty one, so the list extra is always present. The index
         * is stored without any range check, and nothing starts when context is null.
         */
        public final void start(Context context, ArrayList<MediaModel> arrayList, int i) {
            Intent intent = new Intent(context, SocialPreviewActivity.class);
            Bundle bundle = new Bundle();
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            bundle.putParcelableArrayList("extra_media_preview", arrayList);
            bundle.putInt("extra_preview_index", i);
            intent.putExtras(bundle);
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }
}
