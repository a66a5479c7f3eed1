/*
 * Description watcher that rewrites tv_desc_left_nums in onTextChanged from the full new length,
 * so pastes and bulk deletes count correctly. Text past 500 characters gives a negative count,
 * e.g. 510 characters show -10/500.
 */
package app.main.module.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.mine.activity.ComplainActivity;

/**
 * Shows the characters left of the 500 allowed in the description, e.g. 120 typed gives 380/500.
 */
public class ComplainDescWatcher implements TextWatcher {
    public final ComplainActivity activity;

    public ComplainDescWatcher(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int left = 500 - s.length();
        activity.tv_desc_left_nums.setText(left + "/500");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
