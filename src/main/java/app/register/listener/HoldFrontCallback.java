package app.register.listener;

import android.util.Log;

import com.android.tbding.module.register.CertificateActivity;

import java.io.File;

public class HoldFrontCallback implements o.a.a.h_2 {

    public final CertificateActivity activity;

    public HoldFrontCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.e("测试", "开始");
    }

    @Override
    public void a(File file) {
        // Stored as the hold path before the image load into iv_hold_front; refreshCertButton runs
        // last, after both.
        CertificateActivity.setHoldImgPath(activity, file.getAbsolutePath());

        // Options are rebuilt for every delivered file.
        f.f.a.g.h_2 options = f.f.a.g.h_2.N()
                .a(f.f.a.c.b.s.b)
                .a(true);

        f.f.a.c_2.a(activity)
                .a(file)
                .a(options)
                .a(activity.iv_hold_front);

        CertificateActivity.refreshCertButton(activity);
    }

    @Override
    public void a(Throwable e) {
        Log.e("测试", "失败");
    }
}
