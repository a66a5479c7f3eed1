/*
 * Tied to the holder and TextItem it was created with; both are read on each tap, so a holder
 * rebound to another item draws the old text until it gets a new listener.
 */
package app.product.list.click;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.android.tbding.R;

import app.common.util.AppUtils;
import app.product.item.TextItem;

/**
 * Re-renders the item's text on the content view through AppUtils.setExpandableText.
 */
public final class DescriptionExpandClickListener implements View.OnClickListener {
  public final ProductDetailAdapter.DetailViewHolder holder;
  public final TextItem item;

  public DescriptionExpandClickListener(ProductDetailAdapter.DetailViewHolder holder, TextItem item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    TextView textView = holder.getContentView();
    // The row value 4, the text and the dp_36 offset are all read at click time, not when the
    // holder binds.
    int row = 4;
    String text = item.getText();
    Resources resources = holder.getContentView().getResources();
    // getDimensionPixelOffset drops the fraction: 36dp at density 2.625 is 94.5 px, passed on as
    // 94.
    AppUtils.setExpandableText(textView, row, text, resources.getDimensionPixelOffset(R.dimen.dp_36));
  }
}
