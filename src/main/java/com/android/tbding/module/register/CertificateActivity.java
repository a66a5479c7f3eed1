/*
 * Collects a real name, an ID number and three photos (ID front, ID back, and a photo of the
 * holder with the ID), then submits them as one real-name verification request. Picked photos come
 * back through onActivityResult under request codes 1101 to 1103. Each local path is stored and
 * its file is handed to Luban for compression, and updateCertButton enables submitting only once
 * all five values are non-null. Tapping submit resets uploadedCount and starts three uploads;
 * their results arrive as EventBus UploadEvents. Event calls submitCertificate once the count
 * reaches three and all three remote image ids are set.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;

import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.register.listener.BackPhotoPermissionCallback;
import app.register.listener.CertBackCallback;
import app.register.listener.CertFinishCallback;
import com.app.main.module.register.CertIdWatcher;
import app.register.listener.CertProgressAnimListener;
import app.register.listener.CertFrontCallback;
import app.register.listener.FrontPhotoPermissionCallback;
import app.register.listener.FrontPhotoGifFilter;
import app.register.listener.HoldFrontCallback;
import app.register.listener.HoldPhotoPermissionCallback;
import app.register.listener.BackPhotoGifFilter;
import app.register.listener.HoldPhotoGifFilter;
import app.register.listener.RealNameCallback;
import com.app.main.module.register.RealNameWatcher;
import app.register.listener.UploadImageCallback;
import com.app.main.module.upload.event.UploadEvent;
import app.common.util.RequestUtils;
import app.photoselect.UriPathUtils;
import app.permission.PermissionGroups;
import app.permission.PermissionRequest;

import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * 主界面 - 实名认证界面
 *
 */
public class CertificateActivity extends BaseActivity {
    /**
     * Log tag used by submitCertificate and uploadImage.
     */
    public static String TAG = CertificateActivity.class.getSimpleName();

    /**
     * Slot ids passed with each upload to UploadImageCallback so each response can be routed to
     * the front, back or hold photo. They are not request codes, which use 1101 to 1103 for the
     * same three slots.
     */
    public static int TYPE_FRONT = 1;
    public static int TYPE_BACK = 2;
    public static int TYPE_HOLD = 3;


    // 文本输入框
    public EditText et_real_name;
    public EditText et_cert_id;

    // 图片查看视图
    public ImageView iv_cert_front;
    public ImageView iv_cert_back;
    public ImageView iv_hold_front;

    // 按钮
    public Button btn_certficate;

    // 进度条
    public ProgressBar progress_circular;

    // 文本框数据
    public String name;
    /**
     * updateCertButton only checks these for null, so an empty string still counts as filled in.
     */
    public String idCard;

    // 本地图片地址
    public String frontImgPath;
    /**
     * Assigned in onActivityResult before compression starts, so the button state follows the pick
     * and not the compression outcome.
     */
    public String backImgPath;
    public String holdImgPath;

    // 远程服务器图片Id
    public String frontImg;
    /**
     * Remote ids sent in the submission JSON; Event will not submit while any of them is null.
     */
    public String backImg;
    public String holdImg;

    /**
     * Running sum of UploadEvent counts since the last submit tap.
     */
    public int uploadedCount =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and resizes the layout when it opens, so the form and
        // the button stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_certificate);
        // Order matters: initListeners dereferences et_real_name and et_cert_id, and
        // updateCertButton reads btn_certficate, so the views must be bound before these calls.
        // updateCertButton then starts the button disabled, because nothing is filled in yet.
        initViews();
        initListeners();
        updateCertButton();
    }


    /* (non-Javadoc)
     * @see app.lifecycle.BaseActivity#initViews()
     */
    public void initViews() {
        applyStatusBarPadding();
        // 标题行
        setTitleLeftIcon(R.drawable.icon_back_black);
        // The back arrow in the title bar is handled by CertFinishCallback.
        getTitleView().setListener(new CertFinishCallback(this));
    }


    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        /* 取消订阅 */
        EventBus.getDefault().unregister(this);
    }

    public final void initListeners() {
        /* 监听输入框内容变化 */
        et_real_name.addTextChangedListener(new RealNameWatcher(this));
        et_cert_id.addTextChangedListener(new CertIdWatcher(this));

        /* 订阅 */
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Case 1007 and the default case return early and skip updateCertButton. The photo cases
        // break instead, so the button is re-evaluated even when data is null.
        switch (requestCode) {
            case 1007:
                // 2007 is the result PerfectCompanyActivity sets when it closes itself. This
                // screen then passes 2006 to its own caller and closes too, so the chain of
                // screens unwinds.
                if (resultCode == 2007) {
                    this.setResult(2006);
                    finish();
                }
                return;

            case 1101:
                if (data != null) {
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    // Only the first selected Uri is used; its path is stored before compression
                    // so updateCertButton sees it at once.
                    if (!mSelected.isEmpty()) {
                        frontImgPath = UriPathUtils.getPath(TbdApplication.getContext(), mSelected.get(0));
                        // ignoreBy(100) makes Luban leave files under 100 KB uncompressed. The
                        // filter decides whether a file is compressed at all, and the listener
                        // receives the result.
                        Luban.with(this)
                                .load(frontImgPath)
                                .ignoreBy(100)
                                .filter(new FrontPhotoGifFilter(this))
                                .setCompressListener(new CertFrontCallback(this)).launch();

                    }
                }
                break;

            case 1102:
                if (data != null) {
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    if (!mSelected.isEmpty()) {
                        // Same flow as the front photo, writing the back slot.
                        backImgPath = UriPathUtils.getPath(TbdApplication.getContext(), mSelected.get(0));
                        Luban.with(this)
                                .load(backImgPath)
                                .ignoreBy(100)
                                .filter(new BackPhotoGifFilter(this))
                                .setCompressListener(new CertBackCallback(this)).launch();
                    }
                }
                break;

            case 1103:
                if (data != null) {
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    if (!mSelected.isEmpty()) {
                        // Same flow again, writing the hold slot.
                        holdImgPath = UriPathUtils.getPath(TbdApplication.getContext(), mSelected.get(0));
                        Luban.with(this)
                                .load(holdImgPath)
                                .ignoreBy(100)
                                .filter(new HoldPhotoGifFilter(this))
                                .setCompressListener(new HoldFrontCallback(this)).launch();
                    }
                }
                break;

            default:
                return;
        }

        // 图片加载完毕后更新按钮的状态
        updateCertButton();
    }


    /**
     * Example: with name and idCard set but holdImgPath null, valid is false and the button stays
     * disabled. An empty name still passes, because only null is tested.
     */
    public final void updateCertButton() {
        // 判断当前状态，调整界面
        boolean valid = name != null && idCard != null
                && frontImgPath != null && backImgPath != null && holdImgPath != null;
        btn_certficate.setEnabled(valid);
    }

    public final void submitCertificate() {
        JSONObject jsonParams = new JSONObject();

        try {
            // put with a null value removes the key. A field that is still null, such as frontImg
            // before its upload reports, is therefore left out of the JSON rather than sent as
            // null.
            jsonParams.put("name", this.name);
            jsonParams.put("idCard", this.idCard);

            jsonParams.put("frontImg", this.frontImg);
            jsonParams.put("backImg", this.backImg);
            jsonParams.put("holdImg", this.holdImg);

        } catch (JSONException e) {
            // The error is only logged; the request below is still sent with whatever keys were
            // added.
            Log.d(TAG, e.getMessage(), e);
        }

        // 构造同步数字签名参数
        HashMap<String, String> signParams = RequestUtils.buildSignedParams();
        // 构造请求体数据
        RequestBody body = RequestUtils.toRequestBody(jsonParams);
        // 生成订阅
        ApiClient.getApi()
                .verifyRealName(signParams, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RealNameCallback(this));
    }

    /**
     * synchronized serializes updates to uploadedCount. Example: three events with count 1 give 1,
     * 2, 3, and the third submits only if frontImg, backImg and holdImg are all set. If they are
     * not, a later event must retry. The sum is reset when the button is tapped again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void Event(UploadEvent uploadEvent) {
        // 三张图片都上传完成后提交认证信息
        uploadedCount = uploadedCount+uploadEvent.getCount();
        if (uploadedCount >= 3 && frontImg != null && backImg != null && holdImg != null) {
            submitCertificate();
        }
    }


    /**
     * 提交实名认证数据
     */
    public void onClickBtnCert() {
        // Reset before the uploads start so counts from an earlier tap do not carry over. For
        // example, a round that stopped at 2 would otherwise reach 3 after a single new event.
        uploadedCount = 0;
        // 进度动画
        showProgress(true);

        // The three uploads start back to back without waiting for each other. Their completion
        // order is not fixed, which is why each one carries its TYPE_ slot.
        uploadImage(frontImgPath,TYPE_FRONT);
        uploadImage(backImgPath,TYPE_BACK);
        uploadImage(holdImgPath,TYPE_HOLD);
    }

    /**
     * imgPath holds a local file path such as frontImgPath. type is handed to the callback so the
     * response can be matched to a photo slot.
     */
    public final void uploadImage(String imgPath, int type) {
        Log.d(TAG, "imgUri: " + imgPath + "  Type: " + type);
        // The file at imgPath becomes a multipart part, and signing is done per call, as in
        // submitCertificate.
        MultipartBody.Part part = RequestUtils.createFilePart(imgPath);
        HashMap<String, String> signParams = RequestUtils.buildSignedParams();
        ApiClient.getApi()
                .uploadFile(signParams, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadImageCallback(this,type));

    }

    public final void showProgress(final boolean show) {
        // Devices below API 13 get the else branch, which toggles visibility with no fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
            // for very easy animations. If available, use these APIs to fade-in
            // the progress spinner.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
            // CertProgressAnimListener receives the same show flag, so it can act when the fade
            // ends.
            progress_circular.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
                    .setListener(new CertProgressAnimListener(this, show));

        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 跳过实名认证
     */
    public void onClickBtnSkip() {
        // Uses the same 2006 code as the 1007 branch, so the caller gets the same result for
        // skipping as for finishing the later steps.
        setResult(2006);
        finish();
    }


    /**
     * 选择正面照片
     */
    public void onCertFrontImgClick() {
        // Requests the first two STORAGE entries and the first CAMERA entry; the outcome goes to
        // FrontPhotoPermissionCallback.
        PermissionRequest.of(this)
                .setPermissions(new String[]{PermissionGroups.STORAGE[0], PermissionGroups.STORAGE[1], PermissionGroups.CAMERA[0]})
                .setCallback(new FrontPhotoPermissionCallback(this))
                .request();



    }


    /**
     * 选择反面照片
     */
    public void onCertBackImgClick() {
        // Same permission set as the front photo; the outcome goes to BackPhotoPermissionCallback.
        PermissionRequest.of(this)
                .setPermissions(new String[]{PermissionGroups.STORAGE[0], PermissionGroups.STORAGE[1], PermissionGroups.CAMERA[0]})
                .setCallback(new BackPhotoPermissionCallback(this))
                .request();
    }


    /**
     * 选择身份证持证照
     */
    public void onHoldFrontImageClick() {
        // Same permission set again; the outcome goes to HoldPhotoPermissionCallback.
        PermissionRequest.of(this)
                .setPermissions(new String[]{PermissionGroups.STORAGE[0], PermissionGroups.STORAGE[1], PermissionGroups.CAMERA[0]})
                .setCallback(new HoldPhotoPermissionCallback(this))
                .request();
    }

}
