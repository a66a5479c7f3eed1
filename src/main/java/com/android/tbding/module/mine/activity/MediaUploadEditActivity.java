/*
 * Edits the media list to be uploaded: it starts from items passed in by the caller, adds items
 * returned by the Matisse picker, keeps at most one video and always moves it to the front, then
 * uploads the list. The only shared state is mediaList. onCreate, onActivityResult and the remove
 * callback change it, then refreshPosterView reorders it and hands it to the SocialPosterView. The
 * static helpers let the callback classes reach the activity's methods and list. upload sends
 * mediaList through MediaUploader on an IO thread and handles the result on the main thread.
 */
package com.android.tbding.module.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.social.model.MediaModel;
import com.android.tbding.module.social.view.SocialPosterView;

import app.lifecycle.BaseActivity;
import app.mine.callback.MediaPermissionCallback;
import app.mine.callback.MediaUploadClickListener;
import app.mine.callback.MediaUploadEditCallback;
import app.mine.callback.MediaUploadErrorConsumer;
import app.mine.callback.MediaUploadItemRemoveCallback;
import app.mine.callback.MediaUploadSuccessConsumer;
import app.mine.remote.MediaUploader;
import app.imageloader.VideoUriUtil;
import app.common.util.AccountUtils;
import app.common.util.BitmapUtils;
import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;
import app.permission.PermissionGroups;
import app.permission.PermissionRequest;

import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MediaUploadEditActivity extends BaseActivity {

    /**
     * Single list behind the poster view. onCreate may replace it, onActivityResult adds to it,
     * and refreshPosterView reorders it in place.
     */
    public ArrayList<MediaModel> mediaList = new ArrayList<>();
    public MediaUploader presenter = new MediaUploader();


    public static final void pickMedia(MediaUploadEditActivity it) {
        it.requestPermissionAndPick();
    }

    public static final void startUpload(MediaUploadEditActivity it) {
        it.upload();
    }

    public static final ArrayList<MediaModel> getMediaList(MediaUploadEditActivity it) {
        return it.mediaList;
    }

    public static final void refreshPoster(MediaUploadEditActivity it) {
        it.refreshPosterView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, (Intent) data);
        // Only request code 10001 with non-null data is handled, so a cancelled pick (null data)
        // leaves the list unchanged.
        if ((requestCode == 10001) && data != null) {
            // The uri list and the path list are read side by side. The shared index pairs uri i
            // with path i, so paths needs at least as many entries as there are uris.
            Iterable mediaList = Matisse.obtainResult(data);
            List<String> paths = Matisse.obtainPathResult(data);
            Intrinsics.checkExpressionValueIsNotNull(mediaList, "uriList");
            int index = 0;

            boolean hasVideo;
            for (Iterator iterator = mediaList.iterator(); iterator.hasNext(); ++index) {
                Uri uri = (Uri) iterator.next();
                MediaModel model = new MediaModel();
                model.setUri(uri);
                model.setPath(paths.get(index));
                // Reset for each picked item. Only the scan in the video branch can set it, so a
                // picked image is always added.
                hasVideo = false;
                if (VideoUriUtil.isVideo(model.getUri())) {
                    // Members with getIsVip() == 1 pass 20 to isSizeWithin and others pass 5, both
                    // checked against the file's byte length. An oversized video shows a toast and
                    // breaks out of the loop, so later items in the same pick are dropped, while
                    // items already added stay.
                    if (AccountUtils.getUserInfo().getIsVip() == 1) {
                        if (!BitmapUtils.isSizeWithin(Long.valueOf((new File(model.getPath())).length()), 20)) {
                            ToastUtils.showShortToast(TbdApplication.getAppContext(), "视频大小超出限制");
                            break;
                        }
                    } else {
                        if (!BitmapUtils.isSizeWithin(Long.valueOf((new File(model.getPath())).length()), 5)) {
                            ToastUtils.showShortToast(TbdApplication.getAppContext(), "视频大小超出限制");
                            break;
                        }
                    }

                    // The scan covers items added earlier in this same batch, so a second video in
                    // one pick is skipped too and the list holds at most one video from this path.
                    // A video already on the page has no uri, so its flag counts as well.
                    for (Iterator _iterator = this.mediaList.iterator(); _iterator.hasNext(); ) {
                        MediaModel model_ = (MediaModel) _iterator.next();
                        Intrinsics.checkExpressionValueIsNotNull(model_, "media");
                        // Also copies a uri-based video match into the flag, so later checks see
                        // the item as a video without its uri.
                        if (model_.isVideo() || VideoUriUtil.isVideo(model_.getUri())) {
                            model_.setVideo(true);
                            hasVideo = true;
                        }
                    }
                }

                if (!hasVideo) {
                    this.mediaList.add(model);
                }

                // The check comes after the add. With 5 items the next pick is still added, making
                // 6, and then the loop stops.
                if (this.mediaList.size() > 5) {
                    break;
                }
            }
            // Runs even when the loop ended early on an oversized video, so any items added before
            // it are shown.
            this.refreshPosterView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate((Bundle) savedInstanceState);
        this.setContentView(R.layout.activity_media_upload);
        this.setTitle(R.string.media_upload);
        this.setTitleLeftIcon(R.drawable.icon_back_black);
        this.setTitleRightTextRes(R.string.complete);
        // Title clicks, including the right-hand complete text, go to MediaUploadEditCallback.
        this.getTitleView().setListener(new MediaUploadEditCallback(this));
        ((ImageView) this.findCachedView(R.id.iv_add_img)).setOnClickListener(new MediaUploadClickListener(this));
        ((SocialPosterView) this.findCachedView(R.id.poster_view)).setListener(new MediaUploadItemRemoveCallback(this));
        Intent intent = this.getIntent();
        ArrayList mediaList;
        if (intent != null) {
            // A missing extra or a null intent both fall back to an empty list, so the code below
            // never sees null.
            mediaList = intent.getParcelableArrayListExtra("media_upload");
            if (mediaList != null) {
                ;
            } else {
                mediaList = new ArrayList();
            }
        } else {
            mediaList = new ArrayList();
        }

        boolean isEmpty;
        if (mediaList != null && !mediaList.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            Iterable list = (Iterable) mediaList;

            // Each copy carries only url, cover and the video flag; uri and path are not set.
            // Items from the caller are therefore recognised as video only through isVideo().
            ArrayList list_ = new ArrayList();
            for (Object item : list) {
                MediaModel model = (MediaModel) item;
                MediaModel copy = new MediaModel();
                Intrinsics.checkExpressionValueIsNotNull(model, "model");
                copy.setUrl(model.getUrl());
                copy.setCover(model.getCover());
                copy.setVideo(model.isVideo());
                list_.add(copy);
            }
            list = (Iterable) list_;

            // Replaces the field only when the extra had items. Otherwise the field keeps its
            // initial empty list and the poster view is not refreshed here.
            this.mediaList = (ArrayList) list;
            this.refreshPosterView();
        }
    }

    /**
     * Asks for the first two entries of PermissionGroups.STORAGE; the result goes to
     * MediaPermissionCallback.
     */
    public final void requestPermissionAndPick() {
        PermissionRequest builder = PermissionRequest.of((Activity) this);
        // Takes only indexes 0 and 1, so PermissionGroups.STORAGE must hold at least two entries.
        String[] permissions = new String[2];
        permissions[0] = PermissionGroups.STORAGE[0];
        permissions[1] = PermissionGroups.STORAGE[1];
        builder.setPermissions(permissions);
        builder.setCallback(new MediaPermissionCallback(this));
        builder.request();
    }

    @SuppressLint("CheckResult")
    public final void upload() {

        LoadingDialog.showLoading(this, "正在上传", true);

        // The user id and the whole current list go to the uploader. bindToLifecycle ties the
        // stream to this activity's lifecycle. Success and failure are handled by the two
        // consumers, which hold this activity.
        presenter.uploadMediaAndSave(AccountUtils.getUserId(), mediaList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MediaUploadSuccessConsumer(this),
                        new MediaUploadErrorConsumer(this));
    }

    public final void refreshPosterView() {
        Iterator iterator = this.mediaList.iterator();

        MediaModel model;
        // Finds the first item whose uri is a video. It leaves the loop holding that item, or sets
        // model to null when no item matches.
        while (true) {
            if (iterator.hasNext()) {
                model = (MediaModel) iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(model, "model");
                if (!VideoUriUtil.isVideo(model.getUri())) {
                    continue;
                }

                model.setVideo(true);
                // Removing while iterating is allowed here only because the break follows at once,
                // so the iterator is never advanced again.
                this.mediaList.remove(model);
                break;
            }

            model = null;
            break;
        }

        if (model != null) {
            // Reinserts the video at the head. For example, [image A, video V, image B] becomes
            // [V, A, B].
            this.mediaList.add(0, model);
        }

        SocialPosterView posterView = (SocialPosterView) this.findCachedView(R.id.poster_view);
        Intrinsics.checkExpressionValueIsNotNull(posterView, "poster_view");
        posterView.setMediaList(this.mediaList);
    }

    public HashMap viewCache;

    /**
     * Lazily builds an id-to-view map on first use. A lookup that returns null is stored as null
     * and looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * 伴生对象
     */
    public static final Companion COMPANION = new Companion(null);

    /**
     * 伴生对象
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The extra key matches the one onCreate reads. The caller receives this screen's result
         * under request code 10001.
         */
        public final void start(Activity activity, ArrayList<MediaModel> list) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intent intent = new Intent(activity, MediaUploadEditActivity.class);
            intent.putExtra("media_upload", list);
            activity.startActivityForResult(intent, 10001);
        }
    }
}
