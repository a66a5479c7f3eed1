/*
 * Composes and publishes a poster made of text, picked media and the current address. The activity
 * registers itself as the image grid's PosterListener, and onMediaChanged records the picked list
 * and updates the count label. canPublish runs validate over content, media and address, showing a
 * toast for the first failure. onMediaUploaded hands the text, address, coordinates and uploaded
 * list to the SocialPresenter. The success and failure callbacks close the loading dialog. A
 * location request is made on every onResume, and setters let the address, location and error code
 * be filled in.
 */
package com.android.tbding.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.module.social.model.MediaModel;
import com.android.tbding.module.social.view.PublishImageGridView;

import app.lifecycle.BaseActivity;
import app.social.activity.LocationClick;
import app.social.activity.LocationStateListener;
import app.social.activity.PosterPublishCloser;
import app.social.activity.PosterPublishTextWatcher;
import app.social.util.SocialRefreshEvent;
import social.presenter.SocialPresenter;
import social.presenter.SocialView;
import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;
import app.location.LocationHelper;
import app.location.LocationInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class PosterPublishActivity extends BaseActivity implements PublishImageGridView.PosterListener, SocialView {

    public static final Companion companion = new Companion();
    /**
     * The place text that validate requires and that is sent with the poster; null or empty blocks
     * publishing.
     */
    public String address;
    /**
     * Lazily created id-to-View map behind getCachedView.
     */
    public HashMap viewCache;
    /**
     * Starts at 0; this class only stores it and returns it through its accessors.
     */
    public Integer locationErrorCode = 0;

    /**
     * Source of the longitude and latitude sent in onMediaUploaded; may be null.
     */
    public LocationInfo location;

    /**
     * The latest list passed to onMediaChanged, which may end with the add placeholder; null until
     * the first change.
     */
    public ArrayList<MediaModel> selectedMedia;
    /**
     * Created in onCreate; onMediaUploaded does nothing while it is null.
     */
    public SocialPresenter publisher;

    /**
     * Static entry point that lets other classes run validate, toasts included.
     */
    public static final boolean canPublish(PosterPublishActivity posterPublishActivity) {
        return posterPublishActivity.validate();
    }

    /**
     * Looks up each view id once. The first call for an id runs findViewById and stores the
     * result, and later calls return the stored view. A stored null counts as a miss, so such ids
     * are looked up again on every call.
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
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        ((PublishImageGridView) getCachedView(R.id.poster_view)).onActivityResult(i, i2, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_poster_publish);
        setTitle(R.string.poster_publish);
        setTitleLeftIcon(R.drawable.icon_back_black);
        setTitleRightTextRes(R.string.publish);
        getTitleView().setListener(new PosterPublishCloser(this));
        ((EditText) getCachedView(R.id.et_content)).addTextChangedListener(new PosterPublishTextWatcher(this));
        ((PublishImageGridView) getCachedView(R.id.poster_view)).setPosterListener(this);
        this.publisher = new SocialPresenter(this, this);
        ((TextView) getCachedView(R.id.tv_open_location)).setOnClickListener(new LocationClick(this));
    }

    @Override
    public void onMediaChanged(ArrayList<MediaModel> arrayList) {
        // Kept for validate; the list is stored as given, not copied.
        this.selectedMedia = arrayList;
        TextView textView = (TextView) getCachedView(R.id.tv_image_count);
        // Builds the label picked/9. With three picks plus the placeholder, the list has 4 items
        // and the last has a non-zero imgRes, so the label reads 3/9. With nine picks and no
        // placeholder, the last imgRes is 0 and the label reads 9/9.
        StringBuilder sb = new StringBuilder();
        // The "add" placeholder (an image resource) sits last while fewer than 9 are picked.
        sb.append((arrayList.get(arrayList.size() - 1).getImgRes() == 0 ? arrayList.size() : arrayList.size() - 1) + "/");
        sb.append(9);
        textView.setText(sb.toString());
    }

    @Override
    public void onMediaUploaded(List<? extends MediaModel> list) {
        SocialPresenter socialPresenter = this.publisher;
        if (socialPresenter != null) {
            EditText editText = (EditText) getCachedView(R.id.et_content);
            String content = editText.getText().toString();
            String address = this.address;
            LocationInfo locationInfo = this.location;
            // Coordinates are sent as strings: a longitude of 120.5 becomes "120.5". When location
            // is null, String.valueOf of the null Double gives "null" for both values.
            String longitude = String.valueOf(locationInfo != null ? Double.valueOf(locationInfo.getLongitude()) : null);
            String latitude = String.valueOf(locationInfo != null ? Double.valueOf(locationInfo.getLatitude()) : null);
            socialPresenter.publishPoster(content, address, longitude, latitude, list);
        }
    }

    @Override
    public void onLoadFailed() {
        ToastUtils.showShortToast(this, "上传失败");
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onPublishFailed() {
        ToastUtils.showShortToast(this, "发布失败");
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onPublishSuccess() {
        ToastUtils.showShortToast(this, "发布成功");
        LoadingDialog.dismissLoading();
        EventBus.getDefault().post(new SocialRefreshEvent());
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        LocationHelper.getInstance().requestLocation(new LocationStateListener(this));
    }

    /**
     * Checks content, then media, then address, and stops at the first failure with one toast. For
     * example, text entered and two images picked but an empty address gives the no-location toast
     * and returns false. It returns true only when all three pass, and then shows no toast.
     */
    public final boolean validate() {
        String str;
        EditText editText = (EditText) getCachedView(R.id.et_content);
        CharSequence text = editText.getText();
        boolean noAddress = true;
        if (text == null || text.length() == 0) {
            str = "请输入内容!";
        } else {
            ArrayList<MediaModel> arrayList = this.selectedMedia;
            // Only the "add" placeholder left (it is first only when nothing is picked) counts as
            // no image.
            if (arrayList == null || arrayList.isEmpty() || arrayList.get(0).getImgRes() != 0) {
                str = "请选择图片!";
            } else {
                // The address counts as present only when it is non-null and non-empty; a set
                // location alone does not pass this check.
                CharSequence charSequence = this.address;
                if (charSequence != null && charSequence.length() != 0) {
                    noAddress = false;
                }
                if (!noAddress) {
                    return true;
                }
                str = "没有定位信息!";
            }
        }
        ToastUtils.showShortToast(this, str);
        return false;
    }

    public final String getAddress() {
        return this.address;
    }

    /**
     * Boxed, so callers get null if null was set.
     */
    public final Integer getLocationErrorCode() {
        return this.locationErrorCode;
    }

    public final ArrayList<MediaModel> getSelectedMedia() {
        return this.selectedMedia;
    }

    public final SocialPresenter getPublisher() {
        return this.publisher;
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    public final void setLocation(LocationInfo locationInfo) {
        this.location = locationInfo;
    }

    public final void setLocationErrorCode(Integer errorCode) {
        this.locationErrorCode = errorCode;
    }

    public static final class Companion {

        public Companion() {
        }

        public final void start(Context context) {
            // Opens the screen with no extras; the screen's inputs come from its views, the picked
            // media and the location request.
            context.startActivity(new Intent(context, PosterPublishActivity.class));
        }
    }
}
