package app.register.listener;

import android.util.Log;

import com.android.tbding.module.register.CertificateActivity;

import java.io.File;

public class CertBackCallback implements o.a.a.h_2 {

    public final CertificateActivity activity;

    public CertBackCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.e("测试", "开始");
    }

    @Override
    public void a(File file) {
        // The absolute path is stored before the image load is requested, and refreshCertButton
        // runs last, after both.
        CertificateActivity.setBackImgPath(activity, file.getAbsolutePath());

        // A new options object is built each time a file arrives.
        f.f.a.g.h_2 options = f.f.a.g.h_2.N()
                .a(f.f.a.c.b.s.b)
                .a(true);

        f.f.a.c_2.a(activity)
                .a(file)
                .a(options)
                .a(activity.iv_cert_back);

        CertificateActivity.refreshCertButton(activity);
    }

    @Override
    public void a(Throwable e) {
        Log.e("测试", "失败");
    }
}
