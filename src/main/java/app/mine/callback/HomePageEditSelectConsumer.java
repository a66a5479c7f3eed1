/*
 * Success handler for the home-page edit selection request.
 */
package app.mine.callback;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.activity.HomePageEditActivity;

import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class HomePageEditSelectConsumer<T> implements Consumer<Response<Object>> {
   public final HomePageEditActivity activity;

   public HomePageEditSelectConsumer(HomePageEditActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void accept(Response<Object> it) {
      // Loading is dismissed first so the dialog closes whichever branch follows.
      LoadingDialog.dismissLoading();
      // Code 0 shows "selection complete"; any other code shows "selection failed", the same text
      // HomePageEditErrorConsumer shows for thrown errors.
      if (it.getCode() == 0) {
         ToastUtils.showShortToast(activity, "选择完成");
      } else {
         ToastUtils.showShortToast(activity, "选择失败");
      }

   }
}
