/*
 * Re-checks the account screen's confirm button on each text change by passing the stored activity
 * to its static refresh. No per-field state is kept, so one instance can serve several fields.
 */
package app.common.core.module.mine.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.mine.activity.MyAccountActivity;

/**
 * Shared by the account and name fields; every edit re-evaluates the confirm button.
 */
public class MyAccountTextWatcher implements TextWatcher {
    public final MyAccountActivity activity;

    public MyAccountTextWatcher(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The refresh reads the fields itself; the changed text s is not used here.
        MyAccountActivity.refreshConfirmButton(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
