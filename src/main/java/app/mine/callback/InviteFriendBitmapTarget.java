package app.mine.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.InviteFriendActivity;

import f.f.a.g.a.CustomTarget;
import f.f.a.g.b.Transition;

/**
 * Glide target that stores the loaded bitmap on the activity and shows it in the QR image view.
 */
public final class InviteFriendBitmapTarget extends CustomTarget<Bitmap> {
    public final InviteFriendActivity activity;

    public InviteFriendBitmapTarget(InviteFriendActivity inviteFriendActivity) {
        activity = inviteFriendActivity;
    }

    @Override
    public void c_5(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The image view shows the bitmap read back from the activity after it has been stored.
        InviteFriendActivity.setShareBitmap(activity, resource);
        ((ImageView) activity.findCachedViewById(R.id.iv_qrcode))
                .setImageBitmap(InviteFriendActivity.getShareBitmap(activity));
    }
}
