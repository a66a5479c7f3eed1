/*
 * Edits the profile shown on the home page. It reads an EditPersonModel from the launch extras,
 * fills the intro, label, media and location rows from it, and sets click handlers that open
 * sub-screens. Each sub-screen reports back through onActivityResult, where the request code
 * chooses which field to replace and redraw, and every OK result also posts an EmptyHolder on the
 * EventBus. A new location is shown at once and then sent to the server through MediaUploader
 * while a loading dialog is shown. Views are looked up once and cached in viewCache.
 */
package com.android.tbding.module.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tbding.R;
import com.android.tbding.module.mine.model.EditPersonModel;
import com.android.tbding.module.social.model.MediaModel;
import com.android.tbding.module.social.view.SocialPosterView;

import app.core.tbding.module.mine.model.LocationEntity;
import app.lifecycle.BaseActivity;
import app.location.LocationInfo;
import app.mine.callback.HomePageEditCallback;
import app.mine.callback.HomePageEditLocationClick;
import app.mine.callback.HomePageEditIntroClick;
import app.mine.callback.HomePageEditErrorConsumer;
import app.mine.callback.HomePageEditMediaClick;
import app.mine.callback.HomePageEditPosterClick;
import app.mine.callback.HomePageEditSelectConsumer;
import app.mine.callback.HomePageEditLabelClick;
import app.mine.remote.MediaUploader;
import app.share.stub.EmptyHolder;
import app.common.util.AccountUtils;
import app.common.util.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class HomePageEditActivity extends BaseActivity {

    public static final class Companion {
        public Companion() {
        }

        /**
         * The model travels as a Parcelable under the key that onCreate reads back; startActivity
         * is called on context directly, so context must not be null.
         */
        public final void start(Context context, EditPersonModel model) {
            Intent intent = new Intent(context, HomePageEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_edit_person", model);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static final HomePageEditActivity.Companion Companion = new HomePageEditActivity.Companion();

    // Accessors used by the screen's listener classes
    public static final void launchIntroEdit(HomePageEditActivity activity) {
        activity.openIntroEdit();
    }

    public static final void launchLabelSelect(HomePageEditActivity activity) {
        activity.openLabelSelect();
    }

    public static final void launchLocationSelect(HomePageEditActivity activity) {
        activity.openLocationSelect();
    }

    public static final void launchMediaEdit(HomePageEditActivity activity) {
        activity.openMediaEdit();
    }

    //个人信息
    public EditPersonModel personModel;
    /**
     * Starts as the model's profile text and is replaced by the intro editor's result;
     * openIntroEdit passes it back to that editor.
     */
    public String intro;//介绍

    /**
     * Set only from a location picker result; it stays null until then, and a missing result
     * becomes an empty LocationInfo.
     */
    public LocationInfo locationInfo;

    //----------------------------------------------------------------------------------------功能
    public final void init() {
        // Every read of personModel is null-guarded, so a launch without the extra still wires
        // every click handler and leaves the rows empty or at their layout text.
        setTitle((int) R.string.edit_home_page);
        setTitleLeftIcon((int) R.drawable.icon_back_black);
        getTitleView().setListener(new HomePageEditCallback(this));
        ((ConstraintLayout) findCachedView(R.id.view_intro)).setOnClickListener(new HomePageEditIntroClick(this));

        EditPersonModel editPersonModel = personModel;
        intro = editPersonModel != null ? editPersonModel.getProfile() : null;
        TextView textView = (TextView) findCachedView(R.id.tv_intro);
        EditPersonModel editPersonModel2 = personModel;
        textView.setText(editPersonModel2 != null ? editPersonModel2.getProfile() : null);

        ((ConstraintLayout) findCachedView(R.id.view_person_label)).setOnClickListener(new HomePageEditLabelClick(this));
        EditPersonModel editPersonModel3 = personModel;
        List<String> currentTags = editPersonModel3 != null ? editPersonModel3.getTagList() : null;
        // personLabels keeps the model's list only when it is an ArrayList; any other List type
        // leaves it null, although the label row below is still drawn from the model.
        personLabels = (ArrayList<String>) (!(currentTags instanceof ArrayList) ? null : currentTags);
        EditPersonModel editPersonModel4 = personModel;
        List<String> tagList = editPersonModel4 != null ? editPersonModel4.getTagList() : null;
        // Each label is followed by a space, so ["a","b"] shows as "a b ". An empty or missing
        // list leaves the row's layout text unchanged.
        if (tagList != null && !tagList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            EditPersonModel editPersonModel5 = personModel;
            List<String> tagList2 = editPersonModel5 != null ? editPersonModel5.getTagList() : null;
            if (tagList2 == null) {
                tagList2 = new ArrayList<>();
            }
            for (String str : tagList2) {
                sb.append(str);
                sb.append(" ");
            }
            TextView textView2 = (TextView) findCachedView(R.id.tv_person_label);
            textView2.setText(sb.toString());
        }
        ((ConstraintLayout) findCachedView(R.id.view_image_video)).setOnClickListener(new HomePageEditMediaClick(this));
        EditPersonModel editPersonModel6 = personModel;
        List<MediaModel> mediaList = editPersonModel6 != null ? editPersonModel6.getMediaList() : null;
        if (mediaList != null && !mediaList.isEmpty()) {
            // Each item is copied into a new MediaModel that carries only the url, the cover and
            // the video flag, so later changes to mediaModels never touch the model's own objects.
            ArrayList<MediaModel> arrayList2 = new ArrayList<>();
            EditPersonModel editPersonModel7 = personModel;
            List<MediaModel> mediaList2 = editPersonModel7 != null ? editPersonModel7.getMediaList() : null;
            if (mediaList2 == null) {
                mediaList2 = new ArrayList<>();
            }
            for (MediaModel mediaItem : mediaList2) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setUrl(mediaItem.getUrl());
                mediaModel.setCover(mediaItem.getCover());
                mediaModel.setVideo(mediaItem.isVideo());
                arrayList2.add(mediaModel);
            }
            mediaModels = arrayList2;
            ((SocialPosterView) findCachedView(R.id.poster_view)).setMediaList(mediaModels);
        }
        ((ConstraintLayout) findCachedView(R.id.view_location)).setOnClickListener(new HomePageEditLocationClick(this));
        EditPersonModel editPersonModel8 = personModel;
        if (editPersonModel8 != null) {
            LocationEntity locationInfo2 = editPersonModel8.getLocationInfo();
            // The location row is shown only when the model has a location with non-null text;
            // setVisibility(0) is View.VISIBLE.
            if (locationInfo2 != null && locationInfo2.getLocation() != null) {
                TextView textView3 = (TextView) findCachedView(R.id.tv_location);
                EditPersonModel editPersonModel9 = personModel;
                String str2 = null;
                LocationEntity locationInfo3 = editPersonModel9 != null ? editPersonModel9.getLocationInfo() : null;
                if (locationInfo3 != null) {
                    str2 = locationInfo3.getLocation();
                }
                textView3.setText(str2);
                TextView textView4 = (TextView) findCachedView(R.id.tv_location);
                textView4.setVisibility(0);
            }
        }
        ((SocialPosterView) findCachedView(R.id.poster_view)).setOnClickListener(new HomePageEditPosterClick(this));
    }

    //----------------------------------------------------------------------------------------生命周期
    public HashMap viewCache;

    public ArrayList<String> personLabels;//个人标签
    public ArrayList<MediaModel> mediaModels;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_home_page_edit);
        Intent intent = getIntent();
        Bundle extras;
        // A missing intent or missing extras leave personModel null instead of failing. init must
        // come after this line so the rows are filled from whatever was read.
        this.personModel = (intent == null || (extras = intent.getExtras()) == null) ? null : (EditPersonModel) extras.getParcelable("extra_edit_person");
        init();
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is boxed as the map key. A null lookup falls through to findViewById, and a
        // null from that is stored too, so an id that is not in the layout is searched again on
        // every call.
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only RESULT_OK (-1) is handled. EmptyHolder is posted for any OK result, even
        // one whose request code matches no branch below.
        if (i2 == -1) {
            EventBus.getDefault().post(new EmptyHolder());
            // Shared holder for the two list results. It stays null when the returned intent is
            // null, and that null then replaces personLabels or mediaModels.
            ArrayList arrayList = null;
            // 1001: the intro editor's text replaces intro and is shown as it is, even when null.
            if (i == 1001) {
                String result = null;
                if (intent != null) {
                    result = intent.getStringExtra("intro_content_result");
                }
                this.intro = result;
                TextView textView = (TextView) findCachedView(R.id.tv_intro);
                textView.setText(this.intro);
            } else if (i == 1002) {
                if (intent != null) {
                    arrayList = intent.getStringArrayListExtra("person_label_select");
                }
                this.personLabels = arrayList;
                showPersonLabels();
            } else if (i == 1202) {
                LocationInfo locationInfo = intent == null ? null : (LocationInfo) intent.getSerializableExtra("extra_location_info");
                if (locationInfo == null) {
                    locationInfo = new LocationInfo();
                }
                this.locationInfo = locationInfo;
                updateLocation();
            } else if (i == 10001) {
                // 10001: the media list from the upload editor replaces mediaModels as a whole and
                // the poster is redrawn.
                if (intent != null) {
                    arrayList = intent.getParcelableArrayListExtra("media_upload");
                }
                this.mediaModels = arrayList;
                refreshPoster();
            }
        }
    }

    public final void openIntroEdit() {
        // The current intro, which may be null, goes to the editor so it can start from the
        // existing text.
        PersonIntroEditActivity.Launcher launcher = PersonIntroEditActivity.launcher;
        Activity context = this;
        String str = this.intro;
        launcher.start(context, str);
    }

    public final void openLabelSelect() {
        PersonLabelSelectActivity.launcher.start(this,personLabels);
    }

    public final void openLocationSelect() {
        // Request code 1202 matches the branch in onActivityResult that reads extra_location_info.
        startActivityForResult(new Intent(this, LocationSelectActivity.class), 1202);
    }

    public final void openMediaEdit() {
        MediaUploadEditActivity.COMPANION.start(this, this.mediaModels);
    }

    //显示个人标签
    public final void showPersonLabels() {
        ArrayList<String> arrayList = personLabels;
        if (arrayList != null) {
            // Builds the same trailing-space format as init, so ["a","b"] gives "a b ". An empty
            // list sets an empty string, while a null list leaves the row untouched.
            String labels = "";
            for (String s:arrayList
                 ) {
                labels+=s +" ";
            }
            TextView textView = (TextView)findCachedView(R.id.tv_person_label);
            textView.setText(labels);
        }
    }

    //请求上传位置
    public final MediaUploader presenter = new MediaUploader();

    //更新上传地理位置
    @SuppressLint("CheckResult")
    public final void updateLocation() {
        LocationInfo locationInfo = this.locationInfo;
        // The name is shown only when it is present, but the upload below runs either way,
        // including for the empty LocationInfo made from a missing result.
        if ((locationInfo != null ? locationInfo.getName() : null) != null) {
            TextView textView = (TextView) findCachedView(R.id.tv_location);
            textView.setVisibility(0);
            TextView textView2 = (TextView) findCachedView(R.id.tv_location);
            LocationInfo locationInfo2 = this.locationInfo;
            textView2.setText(locationInfo2 != null ? locationInfo2.getName() : null);
        }
        // Nothing in this method hides the dialog. The request runs on the io scheduler, results
        // arrive on the main thread, and compose(bindToLifecycle()) applies BaseActivity's
        // lifecycle binding before the two consumers take success and error.
        LoadingDialog.showLoading(this);
        presenter.updateUserLocation(AccountUtils.getUserId(), this.locationInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new HomePageEditSelectConsumer(this), new HomePageEditErrorConsumer(this));
    }

    //刷新局部
    public final void refreshPoster() {
        ((SocialPosterView) findCachedView(R.id.poster_view)).setMediaList(this.mediaModels);
    }
}
