package app.register.listener;

import android.text.TextUtils;

import com.android.tbding.module.register.CertificateActivity;

import o.a.a.b_2;

public class GifExcludeFilter implements b_2 {
    public final CertificateActivity activity;

    public GifExcludeFilter(CertificateActivity activity) {
        this.activity = activity;
    }

    /**
     * Accepts a path unless it ends in .gif in any letter case. A null or empty path is rejected.
     */
    @Override
    public boolean a(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        return !s.toLowerCase().endsWith(".gif");
    }
}
