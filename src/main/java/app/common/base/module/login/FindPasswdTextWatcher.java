/*
 * Re-checks the reset screen's complete button after every edit by handing the stored activity to
 * its static refresh method; the other two callbacks do nothing.
 */
package app.common.base.module.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.login.FindPasswdSmsActivity;

/**
 * Shared by the four fields of the reset screen: every change re-checks the complete button.
 */
public class FindPasswdTextWatcher implements TextWatcher {

    public final FindPasswdSmsActivity activity;

    public FindPasswdTextWatcher(FindPasswdSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses afterTextChanged, so the refresh sees each field once the edit is final.
        FindPasswdSmsActivity.refreshCompleteButtonFromActivity(activity);
    }
}
