/*
 * Path predicate that Luban consults before compressing an image chosen in CertificateActivity; a
 * false result hands the file on uncompressed. Only the path text is tested, so a GIF saved under
 * a .jpg name is compressed anyway.
 */
package app.register.listener;

import android.text.TextUtils;

import com.android.tbding.module.register.CertificateActivity;

import top.zibin.luban.CompressionPredicate;

public class HoldPhotoGifFilter implements CompressionPredicate {

    public final CertificateActivity activity;

    public HoldPhotoGifFilter(CertificateActivity activity) {
        this.activity = activity;
    }

    /**
     * 将GIF格式的图片过滤掉
     */
    @Override
    public boolean apply(String path) {
        // Same rule as BackPhotoGifFilter: null, empty and any-case ".gif" paths such as "x.Gif" return
        // false.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
