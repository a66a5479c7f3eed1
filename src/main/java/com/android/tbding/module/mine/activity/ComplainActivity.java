/*
 * Runs the complaint form: the user picks images or videos, chooses a complaint type and fills in
 * a title, description and contact, then submits. Picked media go into mediaList, where
 * promoteCoverMedia moves the first video to the front and refreshes the poster view. Each upload
 * result that arrives on the event bus as a RemoteFile is collected in uploadedFiles. Once as many
 * results as picked items have arrived, submitComplaint sends the report. The static methods near
 * the end give the listener and callback classes access to members of this screen.
 */
package com.android.tbding.module.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.permission.PermissionGroups;
import app.permission.PermissionRequest;
import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.imageloader.VideoUriUtil;
import app.mine.callback.ComplainCallback;
import app.mine.callback.ComplainCancelListener;
import app.mine.callback.ComplainClearStyleClickListener;
import app.main.module.mine.activity.ComplainDescWatcher;
import app.mine.callback.ComplainImageRemoveListener;
import app.mine.callback.ComplainPermissionCallback;
import app.mine.callback.ComplainPickClickListener;
import app.mine.callback.ComplainProgressListener;
import app.mine.callback.ComplainSubmitClickListener;
import app.main.module.mine.activity.ComplainTextWatcher;
import app.mine.callback.ComplainTypeClickListener;
import app.mine.callback.ComplainUploadObserver;
import app.common.util.RequestUtils;
import app.photoselect.UriPathUtils;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.model.RemoteFile;
import com.android.tbding.module.social.model.MediaModel;
import com.android.tbding.module.social.view.SocialPosterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.ThreadMode;

// 投诉举报
public class ComplainActivity extends BaseActivity {

    public static String TAG = "ComplainActivity";

    public SocialPosterView poster_view;
    public ImageView iv_add_img;
    public TextView tv_deal_complain, tv_product_complain, tv_other, tv_sel_prod_style, tv_desc_left_nums;
    public EditText et_complain_title, et_complain_desc, et_contact;
    public Button btn_commit;
    public ProgressBar progress_circular;
    /**
     * Picked media in display order; promoteCoverMedia may reorder it, and its size is the number
     * of upload results needed before the report is sent.
     */
    public ArrayList<MediaModel> mediaList = new ArrayList<MediaModel>();
    /**
     * Grows by one for each RemoteFile event and is passed as-is to submitComplaint, so its order
     * is the order in which results arrive.
     */
    public List<RemoteFile> uploadedFiles = new ArrayList<RemoteFile>();


    /**
     * Reads the view fields, so it must run after setContentView. Calling updateSubmitState before
     * the watchers are attached makes the button start in the right state, which is disabled while
     * the fields and mediaList are empty.
     */
    public void initViews() {
        applyStatusBarPadding();
        setTitleText("投诉举报");
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new ComplainCancelListener(this));

        updateSubmitState();
        ComplainTextWatcher textWatcher = new ComplainTextWatcher(this);
        et_complain_title.addTextChangedListener(textWatcher);
        et_complain_desc.addTextChangedListener(textWatcher);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void Event(RemoteFile remoteFile) {
        uploadedFiles.add(remoteFile);

        if (uploadedFiles.size() >= mediaList.size()) {
            submitComplaint(tv_sel_prod_style.getText().toString().trim(), et_complain_title.getText().toString().trim(),
                    et_complain_desc.getText().toString().trim(), et_contact.getText().toString().trim(), uploadedFiles);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and resizes the layout when it opens, so the form
        // fields stay visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_complain);
        initViews();
        bindListeners();
        // Registration comes after the views are set up, so an event delivered from then on finds
        // them ready.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10001 that carry data are used. New items are appended
        // after any already picked, so repeated picks add to the list.
        if (requestCode == 10001 && data != null) {
            List<Uri> list = com.zhihu.matisse.Matisse.obtainResult(data);
            for (Uri uri : list) {
                MediaModel model = new MediaModel();
                model.setUri(uri);
                mediaList.add(model);
            }

            promoteCoverMedia();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from delivering RemoteFile events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for the first two entries of the storage group plus the first camera permission in one
     * request. ComplainPermissionCallback handles the outcome.
     */
    public final void openImagePicker() {
        PermissionRequest request = PermissionRequest.of(this);
        String[] permissions = new String[3];
        String[] storage = PermissionGroups.STORAGE;
        permissions[0] = storage[0];
        permissions[1] = storage[1];
        permissions[2] = PermissionGroups.CAMERA[0];
        request.setPermissions(permissions);
        request.setCallback(new ComplainPermissionCallback(this));
        request.request();
    }

    public final void bindListeners() {
        iv_add_img.setOnClickListener(new ComplainPickClickListener(this));
        poster_view.setListener(new ComplainImageRemoveListener(this));

        // The type label starts hidden and empty, so getComplainType yields 109 until a type
        // listener sets its text.
        tv_sel_prod_style.setVisibility(View.GONE);
        tv_sel_prod_style.setText("");
        tv_sel_prod_style.setOnClickListener(new ComplainClearStyleClickListener(this));

        ComplainTypeClickListener listener = new ComplainTypeClickListener(this);
        tv_deal_complain.setOnClickListener(listener);
        tv_product_complain.setOnClickListener(listener);
        tv_other.setOnClickListener(listener);

        ComplainDescWatcher complainDescWatcher = new ComplainDescWatcher(this);
        et_complain_desc.addTextChangedListener(complainDescWatcher);

        btn_commit.setOnClickListener(new ComplainSubmitClickListener(this));
    }

    /**
     * The button is enabled only when the title and description are non-empty and at least one
     * item is picked. Whitespace-only text counts as non-empty here, even though the submitted
     * values are trimmed.
     */
    public final void updateSubmitState() {
        btn_commit.setEnabled(!et_complain_title.getText().toString().isEmpty()
                && !et_complain_desc.getText().toString().isEmpty() && !mediaList.isEmpty());
    }

    public final void uploadImage(Uri uri) {
        // Resolves the Uri to a file path and wraps it as a multipart part. The request runs on
        // the io scheduler, and ComplainUploadObserver handles the response on the main thread.
        MultipartBody.Part file = RequestUtils.createFilePart(UriPathUtils.getPath(TbdApplication.getInstance(), uri));
        HashMap<String, String> headers = RequestUtils.buildSignedParams();
        ApiClient.getApi().uploadFile(headers, file).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComplainUploadObserver(this));
    }

    // 将第一个视频移到列表最前面
    public final void promoteCoverMedia() {
        // Example: [image A, video B, video C] becomes [B, A, C]. Only the first video moves.
        // Removing inside the loop is followed at once by break, so the iterator is not advanced
        // again after the change.
        MediaModel primary = null;
        for (MediaModel entry : mediaList) {
            if (VideoUriUtil.isVideo(entry.getUri())) {
                primary = entry;
                mediaList.remove(entry);
                break;
            }
        }
        if (null != primary) {
            mediaList.add(0, primary);
        }
        poster_view.setMediaList(mediaList);
        updateSubmitState();
    }

    /**
     * Builds {"type", "title", "content", "mobile", "urls": [{"imgUrl"}...]} from the arguments.
     * title is mapped through getComplainType, text becomes "title" and contect becomes "mobile".
     */
    public final void submitComplaint(String title, String text, String content, String contect, List<RemoteFile> fileList) {
        JSONObject root = new JSONObject();
        try {
            JSONArray images = new JSONArray();
            for (RemoteFile file : fileList) {
                JSONObject image = new JSONObject();
                image.put("imgUrl", file.getUrl());
                images.put(image);
            }

            root.put("type", getComplainType(title));
            root.put("title", text);
            root.put("content", content);
            root.put("mobile", contect);
            root.put("urls", images);
        } catch (JSONException e) {
            // A JSONException is only logged, and the request is still sent with whatever fields
            // were added before it.
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> headers = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(root);
        ApiClient.getApi().addReport(headers, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComplainCallback(this));
    }

    /**
     * On API level 13 and above, visibility is set first and then alpha is animated to 1 or 0 over
     * the platform short animation time, with ComplainProgressListener told which direction. Older
     * levels only toggle visibility.
     */
    public final void showProgress(final boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
            progress_circular.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new ComplainProgressListener(this, show));
        } else {
            progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps "交易举报" to 101 and "产品举报" to 102; any other text, including an empty label, gives 109.
     */
    public final int getComplainType(String type) {
        int result = 109;
        if ("交易举报".equalsIgnoreCase(type)) {
            result = 101;
        } else if ("产品举报".equalsIgnoreCase(type)) {
            result = 102;
        }

        return result;
    }

    public static void refreshSubmitState(ComplainActivity activity) {
        activity.updateSubmitState();
    }

    public static void uploadPickedImage(ComplainActivity activity, Uri uri) {
        activity.uploadImage(uri);
    }

    public static void setProgressShown(ComplainActivity activity, boolean show) {
        activity.showProgress(show);
    }

    public static void pickImage(ComplainActivity activity) {
        activity.openImagePicker();
    }

    /**
     * Returns the live list, not a copy, so callers that change it affect what is uploaded and
     * submitted.
     */
    public static ArrayList getMediaList(ComplainActivity activity) {
        return activity.mediaList;
    }

    public static void refreshPosterCover(ComplainActivity activity) {
        activity.promoteCoverMedia();
    }

    public static String getTag() {
        return TAG;
    }

}
