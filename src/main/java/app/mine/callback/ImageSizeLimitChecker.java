/*
 * Matisse picker filter that refuses any image larger than 10 MB, returning the refusal text to
 * the picker.
 */
package app.mine.callback;

import android.content.Context;

import java.util.Set;

import com.zhihu.matisse.MimeType;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

public class ImageSizeLimitChecker extends Filter {
    public final PersonalInfoAvatarPermissionCallback picker;

    public ImageSizeLimitChecker(PersonalInfoAvatarPermissionCallback picker) {
        this.picker = picker;
    }

    /**
     * Limits this filter to image MIME types, so other kinds of media are not checked by it.
     */
    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofImage();
    }

    /**
     * @param context 上下文信息
     * @param item    目标图片信息
     * @return 图片超过10M时返回不允许选取的原因，否则返回null
     */
    @Override
    public IncapableCause filter(Context context, Item item) {
        com.zhihu.matisse.internal.utils.PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // 判断 目标内容 是否允许选取
        if (item.size > (1024 * 1024 * 10)) {
            return new IncapableCause(0, "图片大小不能超过10M.");
        }

        return null;
    }
}
