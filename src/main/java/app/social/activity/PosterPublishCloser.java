/*
 * Ties two actions on PosterPublishActivity to a BaseActionHandler: onPrepare finishes the
 * activity, and onRelease starts publishing. Publishing runs only when
 * PosterPublishActivity.canPublish accepts the activity. It then shows a loading dialog and passes
 * the selected media to the activity's SocialPresenter.
 */
package app.social.activity;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.social.activity.PosterPublishActivity;

import app.common.util.LoadingDialog;
import social.presenter.SocialPresenter;

public final class PosterPublishCloser extends BaseActionHandler
{
    public final PosterPublishActivity activity;
    
    public PosterPublishCloser( PosterPublishActivity activity ) {
        this.activity = activity;
    }
    
    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
    
    @Override
    public void onRelease() {
        super.onRelease();
        
        if(PosterPublishActivity.canPublish(activity)) {
            LoadingDialog.showLoading(activity);
    
            SocialPresenter publisher = activity.getPublisher();
            // Without a presenter, no upload starts.
            if(publisher != null) {
                publisher.uploadMedia(activity.getSelectedMedia());
            }
        }
        
    }
}
