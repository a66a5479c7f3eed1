/*
 * Collects the photos and videos picked for a company's qualification material, uploads each file,
 * then submits the company record with the returned file URLs. onCreate reads the company name,
 * position code, position name and industry code from the launching intent, and initViews uses the
 * position code to pick the certificate type. Picked files accumulate in mediaList, with the first
 * video moved to the front. The complete button starts one upload per item, and each posted
 * Integer count flows through Event into uploadedCount. Once the count reaches the list size,
 * submitCompany posts the company. EventBus registration in initListeners is paired with
 * unregistration in onDestroy.
 */
package com.android.tbding.module.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.social.model.MediaModel;
import com.android.tbding.module.social.view.SocialPosterView;

import app.permission.PermissionRequest;
import app.permission.PermissionGroups;
import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.register.listener.CertTypeCheckedListener;
import app.register.listener.CompanyInfoSubmitCallback;
import app.register.listener.ImageUploadCallback;
import app.register.listener.UploadClickListener;
import app.register.listener.UploadCloseCallback;
import app.register.listener.UploadItemRemoveListener;
import app.register.listener.UploadPermissionCallback;
import app.register.listener.ProgressAnimatorListener;
import app.imageloader.VideoUriUtil;
import app.common.util.RequestUtils;
import app.photoselect.UriPathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PerfectCompanyUploadActivity extends BaseActivity {

    public static String TAG = "PerfectCompanyUploadActivity";

    /**
     * Values sent as "dataType"; dataType holds one of them, chosen in initViews or by the radio
     * group listener.
     */
    public static int TYPE_CERT = 1;    //资质证书
    public static int TYPE_CARD = 2;        //名片
    public static int TYPE_CONTACT = 3; //与人联系照片
    public static int TYPE_SPECIAL_CERT = 4; //特殊资质证书

    public ImageView iv_add_img;
    public SocialPosterView poster_view;
    public RadioGroup rg_upload_type;
    public Button btn_complete;
    public ProgressBar progress_circular;
    public RadioButton rb_work_cert;
    public RadioButton rb_work_card;
    public RadioButton rb_work_contact;
    public RadioButton rb_work_special_cert;

    /**
     * Order here is the order of "dataUrls" in the submitted request, and the order shown in
     * poster_view.
     */
    public ArrayList<MediaModel> mediaList = new ArrayList<>(); //上传的图片/视频列表
    public String companyName;
    public String postCode;
    public String postName;
    public String industryCode;

    public int dataType = TYPE_CERT; //资质类型
    /**
     * This grows in Event, is reset in onClickComplete, and is compared with mediaList.size() to decide when
     * submitCompany runs.
     */
    public int uploadedCount = 0; //已上传的数量（主线程更新）

    /**
     * Runs on the main thread for every Integer posted to the default EventBus while this activity
     * is registered. Example: with three items and each post carrying 1, the third post brings
     * uploadedCount to 3 and triggers the submit. Because the test is >=, posts arriving after the
     * total is reached each trigger submitCompany again unless onClickComplete resets the counter
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    synchronized public void Event(Integer count){
        uploadedCount += count;
        // 图片视频都上传完毕，上传服务器
        if(uploadedCount >= mediaList.size()){
            submitCompany();
        }
    }

    /**
     * Resolves the item's content Uri to a file path, wraps that file as a multipart part and
     * sends it with freshly signed parameters. The network call runs on the IO scheduler and the
     * result is delivered on the main thread to ImageUploadCallback, which is given the item.
     * submitCompany later reads each item's getUrl().
     */
    public final void uploadMedia(final MediaModel item){
        MultipartBody.Part part = RequestUtils.createFilePart(UriPathUtils.getPath(TbdApplication.getContext(), item.getUri()));
        HashMap<String, String> params = RequestUtils.buildSignedParams();

        ApiClient.getApi()
                .uploadFile(params, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageUploadCallback(PerfectCompanyUploadActivity.this, item));

    }

    public final void showProgress(boolean show) {
        // Shows or hides the spinner immediately, then animates its alpha toward 1 or 0 over the
        // system short animation time. ProgressAnimatorListener is told which direction was
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
            // for very easy animations. If available, use these APIs to fade-in
            // the progress spinner.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
            progress_circular.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new ProgressAnimatorListener(this, show));
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void initViews() {
        // The back icon and the title listener let the user close this screen through
        // UploadCloseCallback.
        applyStatusBarPadding();
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new UploadCloseCallback(this));

        // Position code "104" shows only the special-certificate option, which is then the type
        // sent; any other code, null included, shows the other three with TYPE_CERT by default.
        if("104".equals(this.postCode)){
            rb_work_cert.setVisibility(View.GONE);
            rb_work_card.setVisibility(View.GONE);
            rb_work_contact.setVisibility(View.GONE);
            rb_work_special_cert.setVisibility(View.VISIBLE);
            rb_work_special_cert.setChecked(true);
            dataType = TYPE_SPECIAL_CERT;
        }else{
            rb_work_cert.setVisibility(View.VISIBLE);
            rb_work_card.setVisibility(View.VISIBLE);
            rb_work_contact.setVisibility(View.VISIBLE);
            rb_work_special_cert.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 is the request code this screen expects from the picker. resultCode is not checked,
        // so a null intent is the only case skipped. Every returned Uri is appended, so repeated
        // picks add to the list rather than replace it.
        if(requestCode == 3001 && null != data){
            List<Uri> photos = Matisse.obtainResult(data);
            for(Uri photo: photos){
                MediaModel item = new MediaModel();
                item.setUri(photo);
                mediaList.add(item);
            }
            // Reordering comes before updating the button so the poster view receives the final
            // order.
            arrangeMediaList();
            updateCompleteButton();
        }
    }

    /**
     * Resets the counter before any upload starts, so counts left over from an earlier attempt
     * cannot finish this round early. An empty list starts no upload and never reaches
     * submitCompany, which is why updateCompleteButton keeps the button disabled until something
     * is picked.
     */
    public void onClickComplete(){
        uploadedCount = 0;
        showProgress(true);
        for(final MediaModel item: mediaList){
            uploadMedia(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and lets the window resize when it appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_perfect_company_upload);
        // The extras must be read before initViews, because initViews branches on postCode.
        companyName = getIntent().getStringExtra(PerfectCompanyActivity.EXTRA_COM_NAME);
        postCode = getIntent().getStringExtra(PerfectCompanyActivity.EXTRA_POST_CODE);
        postName = getIntent().getStringExtra(PerfectCompanyActivity.EXTRA_POST_NAME);
        industryCode = getIntent().getStringExtra(PerfectCompanyActivity.EXTRA_INDUSTRY_CODE);

        initViews();
        initListeners();
        // The list is still empty here, so the complete button starts out disabled.
        updateCompleteButton();
    }

    /**
     * Asks for the first two storage permissions and the first camera permission in a single
     * request. The outcome goes to UploadPermissionCallback.
     */
    public final void requestUploadPermission(){
        PermissionRequest request = PermissionRequest.of(this);
        // Needs STORAGE to have at least two entries and CAMERA at least
        // one, or an ArrayIndexOutOfBoundsException is thrown.
        request.setPermissions(new String[]{PermissionGroups.STORAGE[0],
                PermissionGroups.STORAGE[1], PermissionGroups.CAMERA[0]});
        request.setCallback(new UploadPermissionCallback(this));
        request.request();
    }

    /**
     * Builds the JSON body, serializes it with RequestUtils and posts it to addCompany. The
     * response is delivered on the main thread to CompanyInfoSubmitCallback. If a JSONException
     * occurs, the fields set before it are still sent.
     */
    public final void submitCompany(){
        // 新增公司
        JSONObject requestParams = new JSONObject();

        try {
            JSONArray dataUrls = new JSONArray();
            for(final MediaModel item: mediaList){
                dataUrls.put(item.getUrl());
            }
            requestParams.put("companyName", companyName);
            // postCode must be a decimal integer string. A null or non-numeric value makes
            // Integer.valueOf throw NumberFormatException, which the JSONException catch does not
            // cover.
            requestParams.put("positionCode", Integer.valueOf(postCode));
            requestParams.put("position", postName);
            requestParams.put("productType", industryCode);
            requestParams.put("dataType", dataType);
            requestParams.put("dataUrls", dataUrls);

        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        HashMap<String, String> params = RequestUtils.buildSignedParams();

        RequestBody body = RequestUtils.toRequestBody(requestParams);
        ApiClient.getApi()
                .addCompany(params, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompanyInfoSubmitCallback(PerfectCompanyUploadActivity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initListeners, so no count is delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    public final void initListeners(){
        iv_add_img.setOnClickListener(new UploadClickListener(this));
        poster_view.setListener(new UploadItemRemoveListener(this));

        rg_upload_type.setOnCheckedChangeListener(new CertTypeCheckedListener(this));
        // Registration happens here, after the views are bound, so Event can reach the list and
        // the button.
        EventBus.getDefault().register(this);
    }

    /**
     * An enabled button is what allows onClickComplete to start uploads; it is enabled only when
     * at least one item is present.
     */
    public final void updateCompleteButton(){
        btn_complete.setEnabled(!mediaList.isEmpty());
    }

    /**
     * Moves only the first video found to index 0 and keeps the rest in order. Example: [image A,
     * video B, image C] becomes [video B, image A, image C]. The break right after remove is
     * needed because continuing the for-each loop after modifying the list would throw
     * ConcurrentModificationException.
     */
    public final void arrangeMediaList(){
        MediaModel foundItem = null;
        for(MediaModel item: mediaList){
            if(VideoUriUtil.isVideo(item.getUri())) {
                mediaList.remove(item);
                foundItem = item;
                break;
            }
        }
        if(null != foundItem){
            mediaList.add(0, foundItem);
        }
        // Called after every reorder, so the poster view always shows the current list.
        poster_view.setMediaList(mediaList);
    }
}
