/*
 * Compression predicate for the back certificate photo: Luban compresses a path only when apply
 * returns true, so GIF files, and null or empty paths, are handed on uncompressed.
 */
package app.register.listener;

import android.text.TextUtils;

import com.android.tbding.module.register.CertificateActivity;

import top.zibin.luban.CompressionPredicate;

public class BackPhotoGifFilter implements CompressionPredicate {

    public final CertificateActivity activity;

    public BackPhotoGifFilter(CertificateActivity activity) {
        this.activity = activity;
    }

    /**
     * 将GIF格式的图片过滤掉
     */
    @Override
    public boolean apply(String path) {
        // False for null or empty paths and for ".gif" in any case, such as "a.GIF"; file content
        // is not checked.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
