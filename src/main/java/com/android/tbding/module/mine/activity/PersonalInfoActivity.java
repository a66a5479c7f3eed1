/*
 * Shows and edits the signed-in user's profile. onCreate fills the views from the stored UserInfo.
 * Tapping the name or signature row opens an editor activity, and its result is written back in
 * onActivityResult. Tapping the avatar requests storage and camera permissions; an image result
 * under request code 21 previews the picture and stores its file path in avatarPath. The static
 * helpers let callback classes read avatarPath, start the file upload through uploadAvatar and
 * send the text fields through submitProfile.
 */
package com.android.tbding.module.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.Matisse;

import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.mine.callback.PersonalInfoAvatarPermissionCallback;
import app.mine.callback.PersonalInfoAvatarObserver;
import app.mine.callback.PersonalInfoSaveCallback;
import app.mine.callback.PersonalInfoUpdateObserver;
import app.common.util.AccountUtils;
import app.common.util.RequestUtils;
import app.photoselect.UriPathUtils;
import app.permission.PermissionGroups;
import app.permission.PermissionRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoActivity extends BaseActivity {

    /**
     * These view fields are assigned by PersonalInfoActivity_ViewBinding.
     */
    public RelativeLayout rlHeadImage;

    public ImageView ivHeadImage;

    public RelativeLayout rlUserName;

    public TextView tv_user_name_value;
    public TextView tv_acct_value;
    public View rl_sign;
    public TextView tv_sign_value;
    public TextView tv_bing_wechat_value;

    /**
     * 头像文件路径
     */
    public String avatarPath;

    public static String TAG = PersonalInfoActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);

        setTitle(R.string.personal_info);
        setTitleLeftIcon(R.drawable.icon_back_black);
        setTitleRightText("保存");
        getTitleView().setListener(new PersonalInfoSaveCallback(this));

        // Avatar: iconUrl is preferred, and headimgurl is used only when iconUrl is empty and the
        // login type is "3". Otherwise ivHeadImage keeps its layout default.
        UserInfo userInfo = AccountUtils.getUserInfo();
        //头像URL
        if (!TextUtils.isEmpty(userInfo.getIconUrl())) {
            ((RequestBuilder) Glide.with(this).load(userInfo.getIconUrl()).circleCrop()).into(ivHeadImage);
        } else if (!TextUtils.isEmpty(userInfo.getLoginType()) && "3".equals(userInfo.getLoginType())) {
            ((RequestBuilder) Glide.with(this).load(userInfo.getHeadimgurl()).circleCrop()).into(ivHeadImage);
        }

        //昵称
        String nickName = null;
        // The nickname falls back to the WeChat nick when it is null or empty.
        if (userInfo.getNickName() != null && !userInfo.getNickName().isEmpty()) {
            nickName = userInfo.getNickName();
        } else {
            nickName = userInfo.getWechatNick();
        }
        tv_user_name_value.setText(nickName);
        tv_acct_value.setText(userInfo.getMobile());
        tv_sign_value.setText(userInfo.getSignature());

        //微信绑定 1：已经绑定，其他：未绑定
        if (userInfo.getBindWechat() == 1) {
            tv_bing_wechat_value.setText("已绑定");
        } else {
            tv_bing_wechat_value.setText("未绑定");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The cases match the request codes started from here: 1008 is the name editor and 1015
        // the signature editor, while 21 is read as a Matisse image result. resultCode is not
        // checked, and null data leaves the views unchanged. Only the views change here; nothing
        // is sent.
        switch (requestCode){
            case 1008:
                if(data != null){
                    String userName = data.getStringExtra(UserNameActivity.EXTRA_USER_NAME);
                    tv_user_name_value.setText(userName);
                }
                break;
            case 1015:
                if(data != null){
                    String userSign = data.getStringExtra(UserSignActivity.EXTRA_USER_SIGN);
                    tv_sign_value.setText(userSign);
                }

                break;
            case 21:
                if(data != null){
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    if(!mSelected.isEmpty()){
                        // Only the first picked URI is used. Its file path is stored for the
                        // upload, and the preview skips disk and memory caches so a replaced
                        // picture is not served from cache.
                        avatarPath = UriPathUtils.getPath(TbdApplication.getAppContext(),mSelected.get(0));
                        RequestOptions options = RequestOptions.circleCropTransform()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                        Glide.with(this).load(mSelected.get(0)).apply(options).into(ivHeadImage);
                    }
                }
                break;
        }
    }

    /**
     * Passes the name currently shown so the editor starts from it; the result returns under 1008.
     */
    public void onClickUserName(){
        String userName = tv_user_name_value.getText().toString();
        Intent intent = new Intent(this, UserNameActivity.class);
        intent.putExtra(UserNameActivity.EXTRA_USER_NAME, userName);
        startActivityForResult(intent, 1008);
    }

    /**
     * Passes the signature currently shown so the editor starts from it; the result returns under
     * 1015.
     */
    public void onClickUserSign(){
        String userSign = tv_sign_value.getText().toString();
        Intent intent = new Intent(this, UserSignActivity.class);
        intent.putExtra(UserSignActivity.EXTRA_USER_SIGN, userSign);
        startActivityForResult(intent, 1015);
    }

    /**
     * Requests the first two storage permissions plus camera in one go; PersonalInfoAvatarPermissionCallback
     * handles the outcome.
     */
    public void onHeadImageClick() {
        // The array is built in a fixed order: first and second storage permission, then the first
        // camera permission.
        PermissionRequest request = PermissionRequest.of(this);
        String[] permissions = new String[3];
        String[] storage = PermissionGroups.STORAGE;
        permissions[0] = storage[0];
        permissions[1] = storage[1];
        permissions[2] = PermissionGroups.CAMERA[0];
        request.setPermissions(permissions);
        request.setCallback(new PersonalInfoAvatarPermissionCallback(this));
        request.request();
    }

    public static String getAvatarPath(PersonalInfoActivity activity) {
        return activity.avatarPath;
    }

    public static void onUploadAvatar(PersonalInfoActivity activity, String path) {
        activity.uploadAvatar(path);
    }

    public static void onSubmitProfile(PersonalInfoActivity activity, String avatarUrl, String nickName, String signature) {
        activity.submitProfile(avatarUrl, nickName, signature);
    }

    /**
     * Sends the file at path as a multipart part together with the signed parameters. The response
     * goes to PersonalInfoAvatarObserver on the main thread, and unlike the label screen this call
     * is not bound to the lifecycle.
     */
    public final void uploadAvatar(String path) {
        MultipartBody.Part filePart = RequestUtils.createFilePart(path);
        HashMap<String, String> result = RequestUtils.buildSignedParams();
        ApiClient.getApi().uploadFile(result, filePart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PersonalInfoAvatarObserver(this));
    }

    /**
     * Builds JSON containing only the fields given. avatarUrl is included whenever it is non-null,
     * even when empty; nickName and signature are included only when non-empty. For example,
     * (null, "Tom", "") sends {"nickName":"Tom"}.
     */
    public final void submitProfile(String avatarUrl, String nickName, String signature) {
        JSONObject json = new JSONObject();

        try {
            if (avatarUrl != null) {
                json.put("iconUrl", avatarUrl);
            }

            if (nickName != null && !nickName.isEmpty()) {
                json.put("nickName", nickName);
            }

            if (signature != null && !signature.isEmpty()) {
                json.put("signature", signature);
            }
        } catch (JSONException e) {
            // On a JSONException the fields put so far are still sent below.
            Log.d(TAG, e.getMessage(), e);
        }

        HashMap<String, String> result = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(json);
        // The result is handled by PersonalInfoUpdateObserver on the main thread.
        ApiClient.getApi().editBase(result, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PersonalInfoUpdateObserver(this));
    }

}
