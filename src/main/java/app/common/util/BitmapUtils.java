/*
 * Encodes bitmaps to PNG bytes and checks byte counts against megabyte limits.
 */
package app.common.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect; recycling comes only after the bytes
        // are written.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Whether a size in bytes is at most the given number of megabytes.
     */
    public static boolean isSizeWithin(Long bytes, int mb) {
        // The long factors keep the product in long arithmetic. For example, 2 MB allows up to
        // 2,097,152 bytes, and a null size gives false.
        return bytes != null && bytes <= mb * 1024L * 1024L;
    }
}
