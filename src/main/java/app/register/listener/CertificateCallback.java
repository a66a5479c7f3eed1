package app.register.listener;

import android.util.Log;

import com.android.tbding.module.register.CertificateActivity;

import java.io.File;

/**
 * Receives the front certificate image file; only the success path changes activity state.
 */
public class CertificateCallback implements o.a.a.h_2
{
    public final CertificateActivity activity;
    
    public CertificateCallback( CertificateActivity activity ) {
        this.activity = activity;
    }
    
    @Override
    public void a() {
        Log.e("测试", "开始");
    }
    
    /**
     * The path is stored before the image load and refreshCertButton, so the button refresh runs
     * with the new path set.
     */
    @Override
    public void a( File file ) {
        CertificateActivity.setFrontImgPath(activity, file.getAbsolutePath());
        
        f.f.a.g.h_2 options = f.f.a.g.h_2.N().a(f.f.a.c.b.s.b).a(true);
        f.f.a.c_2.a(activity).a(file).a(options).a(activity.iv_cert_front);
        
        CertificateActivity.refreshCertButton(activity);
    }
    
    @Override
    public void a( Throwable e ) {
        Log.e("测试", "失败");
    }
}
