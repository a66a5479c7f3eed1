package app.mine.callback;

import android.content.Context;

import f.s.a.b.a_2;
import f.s.a.c.a.d_2;
import f.s.a.c.a.f_2;

/**
 * Keeps the permission callback that builds it, so each picker session gets its own instance.
 */
public class ComplainImageLoader extends a_2 {

    public final ComplainPermissionCallback permissionCallback;

    public ComplainImageLoader(ComplainPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public d_2 a(Context context, f_2 selectionSpec) {
        return null;
    }
}
