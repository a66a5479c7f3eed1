/*
 * Click handler for placing an order. With no user id it opens the SMS login screen and stops. For
 * a user whose type is not 1, it shows a confirm dialog whose OrderDialogCallback places the
 * order; otherwise it shows a short toast asking for identity verification.
 */
package app.product.detail.click;

import android.content.Intent;
import android.view.View;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.product.activity.ProductDetailActivity;

import app.common.util.AccountUtils;
import app.common.util.ToastUtils;
import app.lifecycle.ConfirmDialog;

public final class OrderClickListener implements View.OnClickListener {

  public final ProductDetailActivity activity;

  public OrderClickListener(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (AccountUtils.getUserId()==null){
      Intent intent=new Intent(activity,SmsLoginActivity.class);
        activity.startActivity(intent);
      return;
    }
    UserInfo userInfo=AccountUtils.getUserInfo();
    // A null UserInfo falls to the toast branch, as does type 1; for example, type 2 shows the
    // dialog.
    if (userInfo!=null&&userInfo.getType()!=1) {
      ConfirmDialog.newInstance("是否确认下单", new OrderDialogCallback(this))
              .show(activity.getSupportFragmentManager(), "fragment_make_order");
    }else{
      ToastUtils.showShortToast(TbdApplication.getContext(),"当前用户未实名认证，请先实名认证。");
    }

  }
}
