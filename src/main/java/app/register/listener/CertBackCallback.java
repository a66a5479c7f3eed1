package app.register.listener;

import android.util.Log;

import com.android.tbding.module.register.CertificateActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Receives the Luban compression result for the back photo. The compressed file's path is recorded
 * on CertificateActivity, the image is shown as a circular thumbnail in iv_cert_back, and the
 * certificate button is refreshed. Start and error only write a log line.
 */
public class CertBackCallback implements OnCompressListener {

    public final CertificateActivity activity;

    public CertBackCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log.e("测试", "开始");
    }

    @Override
    public void onSuccess(File file) {
        // The absolute path is stored before the image load is requested, and updateCertButton
        // runs last, after both.
        activity.backImgPath = file.getAbsolutePath();

        // Both the disk and memory caches are bypassed, so each load decodes the file afresh
        // instead of reusing an earlier bitmap.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(activity)
                .load(file)
                .apply(options)
                .into(activity.iv_cert_back);

        activity.updateCertButton();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("测试", "失败");
    }
}
