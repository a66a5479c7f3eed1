package app.register.listener;

import android.content.Context;

public class BackPhotoSizeLimiter extends f.s.a.b.a_2 {

    public final BackPhotoPermissionCallback owner;

    public BackPhotoSizeLimiter(BackPhotoPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public f.s.a.c.a.d_2 a(Context context, f.s.a.c.a.f_2 item) {
        f.s.a.c.e.d_2.a(context.getContentResolver(), item.a());
        // The limit is 1024 * 1024 * 10 = 10,485,760; the comparison is strict greater-than, so
        // exactly that value passes.
        boolean overSize = item.d > 1024 * 1024 * 10;
        if (overSize) {
            return new f.s.a.c.a.d_2(0, "图片大小不能超过10M.");
        }
        return null;
    }
}
