/*
 * Click handler for the chat button on the product detail screen. Nothing happens unless an IM
 * token exists. When checkChatQuota allows it, a private chat starts through the detail fragment
 * if one is present. Otherwise a long toast says the chat limit is reached and membership is
 * needed.
 */
package app.product.detail.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.module.product.activity.ProductDetailActivity;

import app.common.util.AccountUtils;
import app.common.util.ToastUtils;
import app.product.detail.ProductDetailFragment;

public final class ChatClickListener implements View.OnClickListener {

  public final ProductDetailActivity activity;


  public ChatClickListener(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (!TextUtils.isEmpty(AccountUtils.getImToken())) {
      if (activity.checkChatQuota()) {
        ProductDetailFragment fragment = activity.getDetailFragment();
        if (fragment != null) {
          fragment.startPrivateChat();
        }
      } else {
        // tv_communicate must be in the activity's layout, because its context is read without a
        // null check.
        TextView textView = (TextView) activity.findViewById(R.id.tv_communicate);
        Context context = textView.getContext();
        ToastUtils.showLongToast(context, "您的聊天已达上限，请开通会员");
      }
    }
  }
}
