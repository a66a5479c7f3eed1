package app.register.listener;

import android.text.TextUtils;

import com.android.tbding.module.register.CertificateActivity;

import o.a.a.b_2;

public class NonGifFilterSecond implements b_2 {

    public final CertificateActivity activity;

    public NonGifFilterSecond(CertificateActivity activity) {
        this.activity = activity;
    }

    /**
     * 将GIF格式的图片过滤掉
     */
    @Override
    public boolean a(String path) {
        // Same rule as NonGifFilter: null, empty and any-case ".gif" paths such as "x.Gif" return
        // false.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
