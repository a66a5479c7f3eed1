package app.publish;

import android.app.Activity;

import com.android.tbding.R;
import com.android.tbding.module.social.view.PublishImageGridView;

import app.imageloader.GlideImageLoader;
import app.permission.PermissionCallback;

import f.s.a.a_2;
import f.s.a.b_2;
import f.s.a.k_2;
import f.s.a.c.a.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class PublishPermissionCallback implements PermissionCallback {

    public final ImageGridListener host;

    public PublishPermissionCallback(ImageGridListener host) {
        this.host = host;
    }

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        Intrinsics.b(permissions, "permissions");
        Intrinsics.b(grantResults, "grantResults");

        // With nothing selected, the limit passed on is 0. Otherwise it is what remains of 10,
        // e.g. 3 selected leaves 7. More than 10 selected gives a negative value.
        int maxSelectable = (PublishImageGridView.getSelectedMedia(host.gridView).size() == 0) ? 0
            : (10 - PublishImageGridView.getSelectedMedia(host.gridView).size());

        // The host context is cast to Activity, so any other kind of context throws
        // ClassCastException here.
        k_2 builder = a_2.a((Activity) host.context)
            .a(b_2.c());

        builder.b(true);
        builder.a(true);
        builder.a(new c_2(true, "com.android.tbding.fileProvider"));//拍照使用的 FileProvider 授权
        builder.c(maxSelectable);

        builder.b(host.gridView.getResources().getDimensionPixelSize(R.dimen.dp_100));
        builder.d(-1);
        builder.a(.85f);
        builder.a(new GlideImageLoader());
        builder.a(PublishImageGridView.getImageRequestCode(host.gridView));
    }

    /**
     * A denial leaves the grid and the selection untouched.
     */
    @Override
    public void onDenied(String[] permissions, int[] grantResults) {
        Intrinsics.b(permissions, "permissions");
        Intrinsics.b(grantResults, "grantResults");
    }
}
