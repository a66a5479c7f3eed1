/*
 * Click handler that clears the chosen complaint type by hiding the selected-type label and
 * emptying it.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.ComplainActivity;

public class ComplainClearStyleClickListener implements View.OnClickListener {
    public final ComplainActivity activity;

    public ComplainClearStyleClickListener(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tv_sel_prod_style.setVisibility(View.GONE);
        // The empty text is what matters for submission, because ComplainSubmitClickListener
        // treats an empty label as no type chosen.
        activity.tv_sel_prod_style.setText("");
    }
}
