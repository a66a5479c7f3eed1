/*
 * Listener for Luban's compression of the front certificate photo: onSuccess records the
 * compressed file on the activity, shows it in iv_cert_front through Glide and refreshes the
 * certificate button. onStart and onError only write to the log.
 */
package app.register.listener;

import android.util.Log;

import com.android.tbding.module.register.CertificateActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Receives the front certificate image file; only the success path changes activity state.
 */
public class CertFrontCallback implements OnCompressListener
{
    public final CertificateActivity activity;
    
    public CertFrontCallback( CertificateActivity activity ) {
        this.activity = activity;
    }
    
    @Override
    public void onStart() {
        Log.e("测试", "开始");
    }
    
    /**
     * The path is stored before the image load and updateCertButton, so the button refresh runs
     * with the new path set.
     */
    @Override
    public void onSuccess( File file ) {
        activity.frontImgPath = file.getAbsolutePath();
        
        // Circle crop with no disk or memory cache, so a new file written at a reused path is
        // loaded fresh instead of from a cached copy.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(activity).load(file).apply(options).into(activity.iv_cert_front);
        
        activity.updateCertButton();
    }
    
    @Override
    public void onError( Throwable e ) {
        Log.e("测试", "失败");
    }
}
