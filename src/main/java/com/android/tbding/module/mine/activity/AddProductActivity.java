/*
 * A form for publishing a product, collecting its type, name, price, commission, location,
 * description and one picked media item. onCreate wires the title bar, image picker, poster view
 * and description watcher to helper callbacks and registers with EventBus, through which a chosen
 * LocationInfo arrives in Event. Picked media come back in onActivityResult and are shown through
 * refreshPosterMedia. submitProduct checks the fields in a fixed order and, when all pass, sends
 * productInfo through ProductHttpUtil. The reply reaches onMessage, which stores the id, posts the
 * product on EventBus and closes the page.
 */
package com.android.tbding.module.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.model.ProductInfo;
import com.android.tbding.module.mine.net.ProductHttpUtil;
import com.android.tbding.module.social.model.MediaModel;
import com.android.tbding.module.social.view.SocialPosterView;

import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.imageloader.VideoUriUtil;
import app.mine.callback.AddProductActivityTask;
import app.mine.callback.AddProductEditClick;
import app.mine.callback.AddProductPermissionCallback;
import app.mine.callback.AddProductRemoveListener;
import app.mine.callback.AddProductTextWatcher;
import app.mine.callback.ProductUploadCallback;
import app.location.LocationInfo;
import app.mine.order.ProductTypeCache;
import app.common.util.AccountUtils;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.photoselect.UriPathUtils;
import app.permission.PermissionGroups;
import app.permission.PermissionRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加产品信息
 */
public class AddProductActivity extends BaseActivity implements ProductHttpUtil.MessageCallback {
    public static final String TAG = AddProductActivity.class.getSimpleName();

    public TextView tv_sel_prod_style;

    public ImageView iv_add_img;

    public SocialPosterView poster_view;

    public TextView tv_search_loca;

    public TextView tv_sel_loca;

    public EditText et_prod_desc;

    public TextView tv_desc_left_nums;

    public EditText et_name;

    public EditText et_price;

    public EditText et_return;

    /**
     * Stays null until Event receives a location, and submitProduct refuses to publish while it is
     * null.
     */
    public LocationInfo locationInfo = null;
    public boolean descHasEmoji;
    /**
     * Media for the poster view; onActivityResult keeps it to one item, and refreshPosterMedia
     * moves a video to index 0.
     */
    public ArrayList<MediaModel> mediaList = new ArrayList<>();
    /**
     * Filled field by field as submitProduct's checks pass, so values set during an earlier failed
     * attempt stay in place.
     */
    public ProductInfo productInfo = new ProductInfo();

    //page activated
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keyboard starts hidden, and the window resizes instead of covering the form when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initFullScreenLayout(R.layout.activity_add_product);
        applyStatusBarPadding();

        setTitle(R.string.add_product);
        setTitleLeftIcon(R.drawable.icon_back_black);
        setTitleRightTextRes(R.string.publish);
        getTitleView().setListener(new AddProductActivityTask(this));

        iv_add_img.setOnClickListener(new AddProductEditClick(this));

        poster_view.setListener(new AddProductRemoveListener(this));

        //加载类型选择表
        loadDefaultProductType();
        // No location is chosen at creation, so the search prompt shows; INVISIBLE keeps the
        // label's space in the layout.
        if (locationInfo == null) {
            tv_search_loca.setVisibility(View.VISIBLE);
            tv_sel_loca.setVisibility(View.INVISIBLE);
        }

        // Registration lasts until the matching unregister in onDestroy, so location events are
        // delivered only while the page exists.
        EventBus.getDefault().register(this);
        et_prod_desc.addTextChangedListener(new AddProductTextWatcher(this));

        // Sets a digit-only input type; submitProduct later parses both fields with Long.valueOf.
        et_price.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_return.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClickSelType() {
    }

    public void onClickProductLocation() {
        // onActivityResult handles only request code 10001, so the locationInfo field is set only
        // through Event.
        Intent intent = new Intent(this, LocationSelectActivity.class);
        startActivityForResult(intent, 1202);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void Event(LocationInfo locinfo) {
        // A null event leaves the previously chosen location in place.
        if (locinfo != null) {
            locationInfo = locinfo;
            tv_search_loca.setVisibility(View.GONE);
            tv_sel_loca.setText(locationInfo.getName());
            tv_sel_loca.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                // A null Intent leaves mediaList and the poster unchanged.
                if (data != null) {
                    MediaModel media;
                    for (Uri uri : com.zhihu.matisse.Matisse.obtainResult(data)) {
                        media = new MediaModel();
                        media.setUri(uri);
                        // 只保留最后选中的一项
                        mediaList.clear();
                        mediaList.add(media);
                    }
                    refreshPosterMedia();
                }
                break;
            default:
        }
    }


    public final void uploadImage(Uri sourceUri) {
        // The URI is resolved to a file and sent as a multipart part with signed parameters. The
        // request runs on the io scheduler, and ProductUploadCallback gets the result on the main
        // thread.
        MultipartBody.Part bodyPhotoFile = RequestUtils.createFilePart(UriPathUtils.uriToFile(TbdApplication.getAppContext(), sourceUri));
        HashMap<String, String> params = RequestUtils.buildSignedParams();
        ApiClient.getApi().uploadFile(params, bodyPhotoFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductUploadCallback(this));
    }

    @Override
    public void onMessage(String message) {
        // The message is taken as the new product's id, and posting productInfo lets other
        // subscribers receive the published product before this page finishes.
        productInfo.setId(message);
        EventBus.getDefault().post(productInfo);
        finish();
    }

    public boolean containsEmoji(String source) {
        // Returns true if any character matches: a surrogate pair in either of the two listed
        // supplementary ranges, or a character from U+2600 to U+27FF. The pattern is compiled
        // again on every call.
        return Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE)
                .matcher(source)
                .find();
    }

    //产品发布
    public final void submitProduct() {

        //产品类型
        if (tv_sel_prod_style.getText().toString().trim() == null ||
                tv_sel_prod_style.getText().toString().trim().isEmpty()) {
            // Each failed check shows its toast and ends submitProduct, so only the first problem
            // is reported. The order is type, name, price, commission, location, description, then
            // media.
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "产品类型不能为空");
        } else {
            if (tv_sel_prod_style.getText() != null) {
                // The displayed type name is looked up in ProductTypeCache.typeByName and its code
                // is parsed as an integer, so the name must be a key in that map.
                String type_code = ProductTypeCache.typeByName.get(tv_sel_prod_style.getText().toString().trim()).getCode();
                productInfo.setType(Integer.valueOf(type_code));
            }

            //产品名称
            if (et_name.getText().toString().isEmpty()) {
                ToastUtils.showShortToast(TbdApplication.getAppContext(), "产品名称不能为空");
            } else {
                productInfo.setName(et_name.getText().toString());

                //产品价格
                if (et_price.getText() == null || et_price.getText().toString().isEmpty()) {
                    ToastUtils.showShortToast(TbdApplication.getAppContext(), "产品价格不能为空");
                } else if (et_price.getText().length() >= 9) {
                    ToastUtils.showShortToast(TbdApplication.getAppContext(), "产品价格应小于9999万元");
                } else if (Long.valueOf(et_price.getText().toString().toString()) < 1) {
                    ToastUtils.showShortToast(TbdApplication.getAppContext(), "产品价格须大于等于1元");
                } else {
                    productInfo.setPrice(Float.valueOf(et_price.getText().toString()));

                    //佣金
                    if (et_return.getText() == null || et_return.getText().toString().isEmpty()) {
                        ToastUtils.showShortToast(TbdApplication.getAppContext(), "佣金不能为空");
                    } else if (et_return.getText().length() >= 9) {
                        ToastUtils.showShortToast(TbdApplication.getAppContext(), "佣金价格应小于9999万元");
                    } else {
                        // Both values are parsed again as longs so the commission can be compared
                        // with the price. For example, price 500 with commission 600 is rejected,
                        // while 500 with 500 is accepted.
                        Long return_amount = Long.valueOf(et_return.getText().toString());
                        Long prod_amount = Long.valueOf(et_price.getText().toString());

                        if (return_amount < 1) {
                            ToastUtils.showShortToast(TbdApplication.getAppContext(), "佣金须大于等于1元");
                        } else if (return_amount > prod_amount) {
                            ToastUtils.showShortToast(TbdApplication.getAppContext(), "佣金不能大于产品价格");
                        } else {
                            productInfo.setCommission(Float.valueOf(et_return.getText().toString()));
                            // Location fields are copied only after price and commission pass, and
                            // a missing location is reported before the description and media
                            // checks.
                            if (this.locationInfo != null) {
                                productInfo.setLocation(locationInfo.getName());
                                productInfo.setLongitude(String.valueOf(locationInfo.getLongitude()));
                                productInfo.setLatitude(String.valueOf(locationInfo.getLatitude()));
                                productInfo.setCity(locationInfo.getCity());
                                productInfo.setDistrict(locationInfo.getDistrict());

                                if (et_prod_desc.getText() == null || et_prod_desc.getText().toString().isEmpty()) {
                                    ToastUtils.showShortToast(TbdApplication.getAppContext(), "产品描述不能为空");
                                } else {
                                    productInfo.setDescription(et_prod_desc.getText().toString());

                                    // Publishing needs at least one picked media item.
                                    if (mediaList.isEmpty()) {
                                        ToastUtils.showShortToast(TbdApplication.getAppContext(), "产品图片不能为空");
                                    } else {
                                        //开始提交数据
                                        ProductHttpUtil.publishProduct(productInfo, this);
                                        ToastUtils.showShortToast(this, "产品发布中");
                                    }


                                }
                            } else {
                                ToastUtils.showShortToast(TbdApplication.getAppContext(), "产品定位不能为空");
                            }
                        }
                    }
                }
            }
        }
    }

    public final void loadDefaultProductType() {

        ArrayList<String> typeNames = new ArrayList<>();
        for (String name : ProductTypeCache.typeByName.keySet()) {
            typeNames.add(name);
        }

        UserInfo userInfo = AccountUtils.getUserInfo();
        // The type shown comes from the signed-in user's info, and submitProduct later maps this
        // text to a type code.
        tv_sel_prod_style.setText(userInfo.getProductTypeName());
        tv_sel_prod_style.setVisibility(View.VISIBLE);
    }

    public final void requestPermissions() {
        PermissionRequest permissionRequest = PermissionRequest.of(this);
        // Assumes STORAGE has at least two entries and CAMERA at least one; otherwise this throws
        // ArrayIndexOutOfBoundsException.
        String[] str = new String[3];
        str[0] = PermissionGroups.STORAGE[0];
        str[1] = PermissionGroups.STORAGE[1];
        str[2] = PermissionGroups.CAMERA[0];
        permissionRequest.setPermissions(str);
        // The callback is set before request(), so it is in place when the results arrive.
        permissionRequest.setCallback(new AddProductPermissionCallback(this));
        permissionRequest.request();
    }

    public final void refreshPosterMedia() {
        MediaModel topMedia = null;
        // Only the first video is moved, because the loop breaks right after remove and never
        // iterates over the changed list. For example, [image A, video B, image C] becomes [video
        // B, image A, image C].
        for (MediaModel media : mediaList) {
            if (VideoUriUtil.isVideo(media.getUri())) {
                topMedia = media;
                mediaList.remove(media);
                break;
            }
        }
        if (topMedia != null) {
            mediaList.add(0, topMedia);
        }
        poster_view.setMediaList(mediaList);
    }

}
