/*
 * Finishes PerfectCompanyActivity during the onPrepare step of a BaseActionHandler. The base
 * class's onPrepare runs first, and the activity is closed after it.
 */
package app.register.listener;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.register.PerfectCompanyActivity;

public class PerfectCompanyCloser extends BaseActionHandler
{
    public final PerfectCompanyActivity activity;
    
    public PerfectCompanyCloser( PerfectCompanyActivity activity ) {
        this.activity = activity;
    }
    
    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
