/*
 * Action handler for SocialFragment that opens poster publishing, or the login screen when no
 * account is signed in.
 */
package app.social.feed;

import android.content.Context;
import android.content.Intent;

import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.social.activity.PosterPublishActivity;

import app.common.util.AccountUtils;
import app.lifecycle.BaseActionHandler;

public final class PosterPublishClickHandler extends BaseActionHandler {
    public final SocialFragment fragment;

    public PosterPublishClickHandler(SocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        // The base handler's onLoad runs before the login check.
        super.onLoad();
        if (!AccountUtils.isLoggedIn()) {
            // Login opens with startActivity, not for a result, so publishing does not resume
            // after login.
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), SmsLoginActivity.class));
        } else {
            Context context = this.fragment.getContext();
            // The publish screen needs a context; a fragment without one throws
            // NullPointerException instead of skipping.
            if (context == null) {
                throw new NullPointerException();
            }
            PosterPublishActivity.companion.start(context);
        }

    }
}
