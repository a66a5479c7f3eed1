/*
 * Path test for the front certificate photo that Luban runs before compressing; a false result
 * hands the file on uncompressed. Only the suffix is checked, so "photo.gif.jpg" passes and is
 * compressed.
 */
package app.register.listener;

import android.text.TextUtils;

import com.android.tbding.module.register.CertificateActivity;

import top.zibin.luban.CompressionPredicate;

public class FrontPhotoGifFilter implements CompressionPredicate {
    public final CertificateActivity activity;

    public FrontPhotoGifFilter(CertificateActivity activity) {
        this.activity = activity;
    }

    /**
     * Accepts a path unless it ends in .gif in any letter case. A null or empty path is rejected.
     */
    @Override
    public boolean apply(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        return !s.toLowerCase().endsWith(".gif");
    }
}
