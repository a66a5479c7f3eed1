/*
 * Observes the product picture upload. On code 0 it saves the returned URL on the product and
 * submits the product. On any other code it toasts the server message, and code 10005 also opens
 * SmsLoginActivity for result with request code 1002.
 */
package app.mine.callback;

import android.content.Intent;
import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.AddProductActivity;
import com.android.tbding.module.mine.model.RemoteFile;

import app.common.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * 图片上传后的回调
 */
public class ProductUploadCallback implements Observer<Response<RemoteFile>> {

    public final AddProductActivity activity;

    public ProductUploadCallback(AddProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<RemoteFile> response) {
        if (response.getCode() == 0) {
            Log.d(AddProductActivity.TAG, "上传图片成功。");
            String url = response.getData().getUrl();
            // picUrl is set on productInfo before submitProduct is called, so the uploaded
            // picture's URL is in place when submission starts.
            activity.productInfo.setPicUrl(url);
            activity.submitProduct();
        } else {
            String errMsg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getAppContext(), errMsg);
            // Only this one code adds the login screen; any other non-zero code stops after the
            // toast.
            if (response.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getAppContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
