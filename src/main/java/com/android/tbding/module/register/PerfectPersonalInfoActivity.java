/*
 * Lets a newly registered user set a nickname, avatar and password, or skip ahead to certificate
 * verification. initViews fills the screen from the phone, nickname and avatar URL extras.
 * onActivityResult takes the values returned by the avatar picker, the nickname editor and the
 * password screen. On commit, a newly picked avatar is uploaded first through uploadHeadImage and
 * PersonalImageUploadCallback; otherwise submitPersonalInfo sends the existing avatar URL,
 * nickname and password to editBase. A finished skip flow sets result 2005 and closes this screen.
 */
package com.android.tbding.module.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.CreatePasswdActivity;
import com.android.tbding.module.mine.activity.UserNameActivity;

import app.permission.PermissionRequest;
import app.permission.PermissionGroups;
import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.register.listener.PersonalInfoCloseCallback;
import app.register.listener.PersonalPermissionCallback;
import app.register.listener.PersonalImageUploadCallback;
import app.register.listener.PersonalInfoSubmitCallback;
import app.register.listener.PersonalProgressAnimatorListener;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.photoselect.UriPathUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善个人信息
 */
public class PerfectPersonalInfoActivity extends BaseActivity {

    public static String TAG = "PerfectPersonalInfoActivity";

    public static String EXTRA_PHONE = "PARAM_PHONE";
    public static String EXTRA_HEAD_IMAGE_URL = "PARAM_HEAD_IMGE_URL";
    public static String EXTRA_USER_NAME = "PARAM_USER_NAME";

    /**
     * Title text handed to CreatePasswdActivity by both password click handlers.
     */
    public static String PASSWD_TITLE = "设置密码";

    public RelativeLayout rlHeadImage;
    public ImageView ivHeadImage;

    public RelativeLayout rlUserName;
    public TextView tv_user_name_value;
    public TextView tv_acct_value;
    public TextView tv_passwd_value;
    public Button btn_skip;
    public Button btn_commit;
    public ProgressBar progress_circular;

    public String userName; //昵称
    public String headImageUrl; //头像
    /**
     * Local file of a newly picked avatar; while non-null, onClickBtnCommit uploads it instead of
     * submitting directly.
     */
    public String headImagePath; //头像路径
    public String phone; //电话
    public String password; //密码

    /**
     * Adds only the non-null fields, so a null argument omits that key from the body entirely. The
     * body is posted to editBase on the IO scheduler, and PersonalInfoSubmitCallback runs on the
     * main thread.
     */
    public final void submitPersonalInfo(String headImage, String userName, String password){
        JSONObject requestParams = new JSONObject();

        try {
            if (null != headImage) {
                requestParams.put("iconUrl", headImage);
            }
            if(null != userName){
                requestParams.put("nickName", userName);
            }
            if(null != password){
                // The password is sent as the Base64 text of its 16-byte MD5 digest, always 24
                // characters with padding, never as plain text.
                requestParams.put("password", new String(Base64.encodeBase64(DigestUtils.md5(password))));
            }
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }
        HashMap<String, String> params = RequestUtils.buildSignedParams();

        RequestBody body = RequestUtils.toRequestBody(requestParams);
        ApiClient.getApi()
                .editBase(params, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonalInfoSubmitCallback(this));

    }


    /**
     * Shows or hides the spinner at once, then fades its alpha over the system short animation
     * time. PersonalProgressAnimatorListener is told which direction was requested.
     */
    public final void showProgress(boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
            // for very easy animations. If available, use these APIs to fade-in
            // the progress spinner.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
            progress_circular.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new PersonalProgressAnimatorListener(this, show));
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            progress_circular.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Uploads the picked avatar file as a multipart part with freshly signed parameters.
     * PersonalImageUploadCallback receives the result on the main thread.
     */
    public final void uploadHeadImage(String headImagePath){
        MultipartBody.Part part = RequestUtils.createFilePart(headImagePath);
        HashMap<String, String> params = RequestUtils.buildSignedParams();

        ApiClient.getApi()
                .uploadFile(params, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonalImageUploadCallback(PerfectPersonalInfoActivity.this));

    }

    public void initViews() {
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new PersonalInfoCloseCallback(this));

        phone = getIntent().getStringExtra(EXTRA_PHONE);
        // A null or empty extra leaves each view with its layout text or image.
        if(phone != null && !phone.isEmpty()){
            tv_acct_value.setText(phone);
        }

        userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        if(userName != null && !userName.isEmpty()){
            tv_user_name_value.setText(userName);
        }

        headImageUrl = getIntent().getStringExtra(EXTRA_HEAD_IMAGE_URL);
        if(headImageUrl != null && !headImageUrl.isEmpty()){
            // Circle-cropped, with both the disk and memory caches bypassed, so the avatar is
            // fetched again each time.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            Glide.with(this).load(headImageUrl).apply(options).into(ivHeadImage);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Avatar picker: only the first Uri is used. Its file path is kept for upload on
            // commit, and the Uri itself is shown as a preview.
            case 21:
                if (null != data) {
                    List<Uri> photos = Matisse.obtainResult(data);
                    if (!photos.isEmpty()) {
                        this.headImagePath = UriPathUtils.getPath(TbdApplication.getContext(), photos.get(0));
                        RequestOptions options = RequestOptions.circleCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true);
                        Glide.with(this).load(photos.get(0)).apply(options).into(ivHeadImage);
                    }
                }
                break;
            // Nickname editor: on 2008 the returned name replaces the stored one. data is read
            // without a null check on this path.
            case 1008:
                if(2008 == resultCode){
                    userName = data.getStringExtra(UserNameActivity.EXTRA_USER_NAME);
                    tv_user_name_value.setText(userName);
                }
                break;
            // Certificate flow started by onClickBtnSkip: on 2006 this screen returns 2005 to its
            // caller and closes.
            case 1006: {
                if (2006 == resultCode) {
                    setResult(2005);
                    finish();
                }
            } break;
            // Password screen: on 2011 the returned string is stored for submit and set into
            // tv_passwd_value.
            case 1011:
                if(2011 == resultCode){
                    password = data.getStringExtra(CreatePasswdActivity.passwdExtraKey);
                    tv_passwd_value.setText(password);
                }
                break;
            default:
                break;
        }
    }

    public void onClickBtnCommit(){
        // 编辑信息没有完成，请完善您的信息
        if(userName == null || userName.isEmpty()){
            ToastUtils.showShortToast(TbdApplication.getContext(), "用户昵称不能为空");
            return;
        }

        showProgress(true);
        // With a new avatar the upload runs first; without one, the URL received in the intent is
        // sent, or nothing if that was null as well.
        if(null != headImagePath){
            uploadHeadImage(headImagePath);
        }else {
            submitPersonalInfo(headImageUrl, userName, password);
        }
    }

    public void onClickBtnSkip(){
        // 点击完善信息，跳转资质认证
        Intent intent = new Intent(PerfectPersonalInfoActivity.this, CertificateActivity.class);
        // Passes this class's TAG string under the key "TAG" so CertificateActivity can read which
        // screen opened it.
        intent.putExtra("TAG", PerfectPersonalInfoActivity.TAG);
        startActivityForResult(intent, 1006);
    }

    /**
     * Launches the password screen with request code 1011; onClickSetPasswd2 does the same thing
     * and is attached to a different view.
     */
    public void onClickSetPasswd(){
        Intent intent = new Intent(PerfectPersonalInfoActivity.this, CreatePasswdActivity.class);
        intent.putExtra(CreatePasswdActivity.titleExtraKey, PASSWD_TITLE);
        startActivityForResult(intent, 1011);
    }

    public void onClickSetPasswd2(){
        Intent intent = new Intent(PerfectPersonalInfoActivity.this, CreatePasswdActivity.class);
        intent.putExtra(CreatePasswdActivity.titleExtraKey, PASSWD_TITLE);
        startActivityForResult(intent,1011);
    }

    public void onClickUserName(){
        Intent intent = new Intent(PerfectPersonalInfoActivity.this, UserNameActivity.class);
        // Passes the current nickname only when one exists, so the editor can start from it.
        if(null != userName){
            intent.putExtra(UserNameActivity.EXTRA_USER_NAME, userName);
        }
        startActivityForResult(intent,1008);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_personal_info);
        initViews();
    }

    public void onHeadImageClick() {
        // Asks for the first two storage permissions and the first camera permission in a single
        // request. PersonalPermissionCallback receives the result.
        PermissionRequest request = PermissionRequest.of(this);
        // Needs STORAGE to have at least two entries and CAMERA at least
        // one.
        request.setPermissions(new String[]{PermissionGroups.STORAGE[0],
                PermissionGroups.STORAGE[1], PermissionGroups.CAMERA[0]});
        request.setCallback(new PersonalPermissionCallback(this));
        request.request();
    }

}
