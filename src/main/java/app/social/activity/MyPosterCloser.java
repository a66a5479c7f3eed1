/*
 * Finishes MyPosterActivity from the onPrepare step of a BaseActionHandler, calling the base
 * class's onPrepare first.
 */
package app.social.activity;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.social.activity.MyPosterActivity;

public final class MyPosterCloser extends BaseActionHandler
{
    public final MyPosterActivity activity;
    
    public MyPosterCloser( MyPosterActivity activity ) {
        this.activity = activity;
    }
    
    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
