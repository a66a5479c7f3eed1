package app.register.listener;

import android.content.Context;

import f.s.a.b.a_2;
import f.s.a.c.a.d_2;
import f.s.a.c.a.f_2;

public class ImagePickerListener extends a_2 {
    public final UploadPermissionCallback callback;

    public ImagePickerListener(UploadPermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Rejects a picked image above the size limit.
     */
    @Override
    public d_2 a(Context context, f_2 image) {
        f.s.a.c.e.d_2.a(context.getContentResolver(), image.a());

        // Size not greater than 10M.
        if (image.d > 10 * 1024 * 1024) {
            return new d_2(0, "图片大小不能超过10M.");
        }

        return null;
    }
}
