/*
 * Glide target that receives the invite QR bitmap, stores it on the activity for sharing and shows
 * it in the iv_qrcode view.
 */
package app.mine.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.InviteFriendActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class InviteFriendBitmapTarget extends CustomTarget<Bitmap> {
    public final InviteFriendActivity activity;

    public InviteFriendBitmapTarget(InviteFriendActivity inviteFriendActivity) {
        activity = inviteFriendActivity;
    }

    /**
     * Left empty, so when Glide clears the load the activity keeps its stored bitmap and the view
     * is not reset.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The bitmap is stored first because the image view is then filled from getShareBitmap
        // rather than from resource.
        activity.setShareBitmap(resource);
        ((ImageView) activity.findViewById(R.id.iv_qrcode))
                .setImageBitmap(activity.getShareBitmap());
    }
}
