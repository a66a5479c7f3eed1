package app.mine.callback;

import android.content.Context;

import f.s.a.b.a_2;
import f.s.a.c.a.d_2;
import f.s.a.c.a.f_2;

/**
 * Loader handed to the picker in AddProductPermissionCallback. It returns null for every item.
 */
public class PickerImageLoader extends a_2 {

    public final AddProductPermissionCallback owner;

    @Override
    public d_2 a(Context context, f_2 item) {
        return null;
    }

    public PickerImageLoader(AddProductPermissionCallback owner) {
        this.owner = owner;
    }
}
