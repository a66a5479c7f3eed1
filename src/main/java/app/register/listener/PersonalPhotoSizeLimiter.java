/*
 * Matisse picker filter that refuses images above 10 MiB. constraintTypes limits it to image MIME
 * types, and filter answers each picked item with an IncapableCause to refuse it or null to accept
 * it; the callback is only kept in a public field.
 */
package app.register.listener;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.Set;

public class PersonalPhotoSizeLimiter extends Filter {
    public final PersonalPermissionCallback callback;

    public PersonalPhotoSizeLimiter(PersonalPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofImage();
    }

    /**
     * Applies the same size limit as the company upload picker.
     */
    @Override
    public IncapableCause filter(Context context, Item image) {
        PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), image.getContentUri());

        // Size not greater than 10M.
        if (image.size > 10 * 1024 * 1024) {
            // 10 * 1024 * 1024 is 10485760 bytes and only a larger size fails, so 10485760 passes
            // and 10485761 is refused.
            return new IncapableCause(0, "图片大小不能超过10M.");
        }

        return null;
    }
}
