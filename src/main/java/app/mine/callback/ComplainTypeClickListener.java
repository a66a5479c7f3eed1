/*
 * Shared click handler for the three complaint type options. It copies the tapped option's text
 * into the selected-type label and makes the label visible.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.ComplainActivity;

public class ComplainTypeClickListener implements View.OnClickListener {
    public final ComplainActivity activity;

    public ComplainTypeClickListener(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The option is matched by view id. A view with any other id does nothing and leaves the
        // label unchanged. The label text is what the submit check later requires to be non-empty.
        if (v.getId() == R.id.tv_deal_complain) {
            activity.tv_sel_prod_style.setVisibility(View.VISIBLE);
            activity.tv_sel_prod_style.setText(activity.tv_deal_complain.getText().toString());
        } else if (v.getId() == R.id.tv_product_complain) {
            activity.tv_sel_prod_style.setVisibility(View.VISIBLE);
            activity.tv_sel_prod_style.setText(activity.tv_product_complain.getText().toString());
        } else if (v.getId() == R.id.tv_other) {
            activity.tv_sel_prod_style.setVisibility(View.VISIBLE);
            activity.tv_sel_prod_style.setText(activity.tv_other.getText().toString());
        }
    }
}
