/*
 * Writes the nickname field's current length over 20 into the activity's counter view after every
 * change.
 */
package app.core.main.module.mine.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.mine.activity.UserNameActivity;

/**
 * Shows the nickname length against the 20 allowed, e.g. 5 characters gives 5/20.
 */
public class UserNameWatcher implements TextWatcher {
    public final UserNameActivity activity;

    public UserNameWatcher(UserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is the whole text's length, so deleting lowers it just as typing raises it;
        // for example, 6 characters minus one shows 5/20.
        activity.tvTextView.setText(s.length() + "/20");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
