/*
 * Handles a failed upload by dismissing the loading dialog and showing a fixed failure toast, the
 * same text MediaUploadSuccessConsumer shows for a non-zero code. The throwable is not inspected,
 * so every error looks the same.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.MediaUploadEditActivity;

import app.common.util.LoadingDialog;

import app.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 上传错误
 */
public final class MediaUploadErrorConsumer<T> implements Consumer<Throwable> {
    public final MediaUploadEditActivity activity;

    public MediaUploadErrorConsumer(MediaUploadEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable it) {
        LoadingDialog.dismissLoading();
        ToastUtils.showShortToast(this.activity, "上传失败");
    }
}
