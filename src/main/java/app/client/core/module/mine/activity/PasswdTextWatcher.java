/*
 * Re-checks the password-creation screen's complete button whenever a bound field's text changes.
 * It does this by calling the activity's static refresh method with the activity it has held since
 * construction.
 */
package app.client.core.module.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.mine.activity.CreatePasswdActivity;

/**
 * Shared by both password fields; every edit re-evaluates the complete button.
 */
public class PasswdTextWatcher implements TextWatcher {
    public final CreatePasswdActivity activity;

    public PasswdTextWatcher(CreatePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs once the new characters are in place, so the refresh reads each field's current
        // text.
        CreatePasswdActivity.refreshCompleteButton(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
