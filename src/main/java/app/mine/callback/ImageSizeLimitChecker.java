package app.mine.callback;

import android.content.Context;

import f.s.a.b.a_2;
import f.s.a.c.a.d_2;
import f.s.a.c.a.f_2;

public class ImageSizeLimitChecker extends a_2 {
    public final ImagePickerListener picker;

    public ImageSizeLimitChecker(ImagePickerListener picker) {
        this.picker = picker;
    }

    /**
     * @param context 上下文信息
     * @param item    目标图片信息
     * @return 图片超过10M时返回不允许选取的原因，否则返回null
     */
    @Override
    public d_2 a(Context context, f_2 item) {
        f.s.a.c.e.d_2.a(context.getContentResolver(), item.a());
        // 判断 目标内容 是否允许选取
        if (item.d > (1024 * 1024 * 10)) {
            return new d_2(0, "图片大小不能超过10M.");
        }

        return null;
    }
}
