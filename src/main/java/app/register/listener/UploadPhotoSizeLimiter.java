/*
 * Matisse picker filter that accepts images up to 10 MiB. constraintTypes restricts it to image
 * MIME types, and filter returns an IncapableCause for an item to be refused or null to let it
 * through; the constructor only stores the callback.
 */
package app.register.listener;

import android.content.Context;

import java.util.Set;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

public class UploadPhotoSizeLimiter extends Filter {
    public final UploadPermissionCallback callback;

    public UploadPhotoSizeLimiter(UploadPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofImage();
    }

    /**
     * Rejects a picked image above the size limit.
     */
    @Override
    public IncapableCause filter(Context context, Item image) {
        PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), image.getContentUri());

        // Size not greater than 10M.
        if (image.size > 10 * 1024 * 1024) {
            // The limit is 10485760 bytes and the test is strictly greater, so exactly 10485760
            // bytes passes while 10485761 is refused.
            return new IncapableCause(0, "图片大小不能超过10M.");
        }

        return null;
    }
}
