/*
 * Matisse filter that stops any image over 10 MiB from being picked as the hand-held photo and
 * shows the given message instead.
 */
package app.register.listener;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.Set;

public class HoldPhotoSizeLimiter extends Filter {

    public final HoldPhotoPermissionCallback owner;

    public HoldPhotoSizeLimiter(HoldPhotoPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofImage();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // 1024*1024*10 is 10,485,760 bytes. A 10,485,761-byte photo gets a cause and cannot be
        // selected, while one of exactly 10,485,760 bytes passes. Returning null accepts the item.
        boolean overSize = item.size > 1024 * 1024 * 10;
        if (overSize) {
            return new IncapableCause(0, "图片大小不能超过10M.");
        }
        return null;
    }
}
