/*
 * Maps a click to SmsRegisterActivity.onRegister through doClick. The DebouncingOnClickListener
 * base invokes doClick only when the click is not a rapid repeat, so a quick double tap gives one
 * onRegister call.
 */
package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.SmsRegisterActivity;
import com.android.tbding.module.register.SmsRegisterActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SmsRegisterClick extends DebouncingOnClickListener
{
    public final SmsRegisterActivity_ViewBinding binding;
    public final SmsRegisterActivity             activity;
    
    public SmsRegisterClick( SmsRegisterActivity_ViewBinding binding, SmsRegisterActivity activity ) {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick( View view ) {
        activity.onRegister();
    }
}
