package app.register.listener;

import android.content.Context;

import f.s.a.b.a_2;
import f.s.a.c.a.d_2;
import f.s.a.c.a.f_2;

public class PersonalImagePickerListener extends a_2 {
    public final PersonalPermissionCallback callback;

    public PersonalImagePickerListener(PersonalPermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Applies the same size limit as the company upload picker.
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
