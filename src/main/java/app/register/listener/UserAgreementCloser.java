/*
 * Closes UserAgreementActivity when this BaseActionHandler's onPrepare runs, after the base
 * class's own onPrepare step has completed.
 */
package app.register.listener;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.register.UserAgreementActivity;

public class UserAgreementCloser extends BaseActionHandler
{
    public final UserAgreementActivity activity;
    
    public UserAgreementCloser( UserAgreementActivity activity ) {
        this.activity = activity;
    }
    
    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
