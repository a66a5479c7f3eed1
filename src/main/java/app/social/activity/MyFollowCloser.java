/*
 * Closes MyFollowActivity when this BaseActionHandler's onPrepare runs, after the base class's own
 * onPrepare step has completed.
 */
package app.social.activity;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.social.activity.MyFollowActivity;

public final class MyFollowCloser extends BaseActionHandler
{
    public final MyFollowActivity activity;
    
    public MyFollowCloser( MyFollowActivity activity ) {
        this.activity = activity;
    }
    
    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
