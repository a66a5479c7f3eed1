package app.register.listener;

import android.text.TextUtils;

import com.android.tbding.module.register.CertificateActivity;

import o.a.a.b_2;

public class NonGifFilter implements b_2 {

    public final CertificateActivity activity;

    public NonGifFilter(CertificateActivity activity) {
        this.activity = activity;
    }

    /**
     * 将GIF格式的图片过滤掉
     */
    @Override
    public boolean a(String path) {
        // False for null or empty paths and for ".gif" in any case, such as "a.GIF"; file content
        // is not checked.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
