/*
 * Writes the signature's remaining characters, 50 minus the current length, into the activity's
 * counter view on each text change.
 */
package app.core.main.module.mine.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.mine.activity.UserSignActivity;

/**
 * Shows the characters left of the 50 allowed in the signature, e.g. 12 typed gives 38/50.
 */
public class UserSignWatcher implements TextWatcher {
    public final UserSignActivity activity;

    public UserSignWatcher(UserSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputed from the full text each time, so pasting 10 characters onto 12 shows 28/50.
        int left = 50 - s.length();
        activity.tv_left_nums.setText(left + "/50");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
