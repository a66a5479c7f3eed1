/*
 * Clears the chosen feedback type by hiding and emptying its label.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.SuggestActivity;

public class SuggestClearClick implements View.OnClickListener {
    public final SuggestActivity activity;

    public SuggestClearClick(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    @Override
    public void onClick(View v) {
        activity.tv_sel_suggest_style.setVisibility(View.INVISIBLE);
        // Emptying the text matters because SuggestSubmitClick checks the label's text, not its
        // visibility.
        activity.tv_sel_suggest_style.setText("");
    }
}
