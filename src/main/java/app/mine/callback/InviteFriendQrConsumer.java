/*
 * Handles the share-info response for the invite screen. It dismisses the loading dialog and, only
 * for code 0, passes the returned QR URL to the activity's fetchBitmap. Any other code is dropped
 * without a message.
 */
package app.mine.callback;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.activity.InviteFriendActivity;
import com.android.tbding.module.mine.model.ShareModel;

import app.common.util.LoadingDialog;

import io.reactivex.functions.Consumer;

public final class InviteFriendQrConsumer<T> implements Consumer<Response<ShareModel>> {
   public final InviteFriendActivity activity;

   public InviteFriendQrConsumer(InviteFriendActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void accept(Response<ShareModel> it) {
      LoadingDialog.dismissLoading();
      if (it.getCode() == 0) {
         activity.fetchBitmap(it.getData().getQrUrl());
      }

   }
}
