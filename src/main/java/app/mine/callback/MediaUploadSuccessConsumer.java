/*
 * Ends a media upload. It always dismisses the loading dialog first. Then it either hands the
 * media list back to the caller and closes MediaUploadEditActivity, or shows a failure toast and
 * keeps the screen open for another try.
 */
package app.mine.callback;

import android.app.Activity;
import android.content.Intent;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.activity.MediaUploadEditActivity;

import app.common.util.LoadingDialog;

import app.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 上传成功后
 */
public final class MediaUploadSuccessConsumer<T> implements Consumer<Response<Object>> {
    public final MediaUploadEditActivity activity;

    public MediaUploadSuccessConsumer(MediaUploadEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Response<Object> it) {
        // The dialog is dismissed before the code check, so it closes on failure as well as on
        // success.
        LoadingDialog.dismissLoading();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Code 0 returns the current media list to the caller under "media_upload" with RESULT_OK.
        if (it.getCode() == 0) {
            ToastUtils.showShortToast(this.activity, "上传成功");
            Intent intent = new Intent();
            intent.putExtra("media_upload", MediaUploadEditActivity.getMediaList(this.activity));
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }
        // Every non-zero code ends here, with no result set and the screen left open.
        ToastUtils.showShortToast(this.activity, "上传失败");
    }
}
