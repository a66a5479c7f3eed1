/*
 * Shared click listener for the four feedback type options. It copies the tapped option's text
 * into the selected-type label and shows that label.
 */
package app.mine.callback;

import android.view.View;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.SuggestActivity;

public class SuggestStyleClick implements View.OnClickListener {
    public final SuggestActivity activity;

    public SuggestStyleClick(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    @Override
    public void onClick(View v) {
        // The source is chosen by view id: a tap on tv_order_flow copies that view's text, and any
        // other id returns with the label left as it was.
        TextView source;
        if (v.getId() == R.id.tv_base_appeal) {
            source = activity.tv_base_appeal;
        } else if (v.getId() == R.id.tv_system_improve) {
            source = activity.tv_system_improve;
        } else if (v.getId() == R.id.tv_order_flow) {
            source = activity.tv_order_flow;
        } else if (v.getId() == R.id.tv_other) {
            source = activity.tv_other;
        } else {
            return;
        }
        // This label text is what SuggestSubmitClick sends as the type.
        activity.tv_sel_suggest_style.setText(source.getText().toString());
        activity.tv_sel_suggest_style.setVisibility(View.VISIBLE);
    }
}
