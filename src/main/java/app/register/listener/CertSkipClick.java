/*
 * Turns a click into a call to CertificateActivity.onClickBtnSkip. The DebouncingOnClickListener
 * base suppresses rapid repeated taps, so a quick burst of taps does not reach doClick each time.
 */
package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.CertificateActivity;
import com.android.tbding.module.register.CertificateActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CertSkipClick extends DebouncingOnClickListener
{
    public final CertificateActivity_ViewBinding binding;
    public final CertificateActivity             activity;
    
    public CertSkipClick( CertificateActivity_ViewBinding binding, CertificateActivity activity ) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick( View view ) {
        activity.onClickBtnSkip();
    }
}
