/*
 * Closes the preview activity when the base action handler's prepare step runs, after the base
 * class has done its own prepare work.
 */
package app.social.feed;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.social.fragment.SocialPreviewActivity;

public final class PreviewBackListener extends BaseActionHandler {

    public final SocialPreviewActivity activity;

    public PreviewBackListener(SocialPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
