/*
 * Error handler for the home-page edit selection request. It dismisses the loading dialog and
 * shows a short "selection failed" toast, the same text HomePageEditSelectConsumer shows for a
 * non-zero response code.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.HomePageEditActivity;

import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class HomePageEditErrorConsumer<T> implements Consumer<Throwable> {
   public final HomePageEditActivity activity;

   public HomePageEditErrorConsumer(HomePageEditActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void accept(Throwable throwable) {
      LoadingDialog.dismissLoading();
      ToastUtils.showShortToast(activity, "选择失败");
   }
}
