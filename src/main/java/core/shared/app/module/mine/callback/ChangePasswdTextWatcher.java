/*
 * TextWatcher whose only work is in onTextChanged, where it calls
 * ChangePasswdActivity.updateNextButton.
 */
package core.shared.app.module.mine.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.mine.activity.ChangePasswdActivity;

/**
 * Shared by the phone and code fields; every edit re-evaluates the next button.
 */
public class ChangePasswdTextWatcher implements TextWatcher {
    public final ChangePasswdActivity activity;

    public ChangePasswdTextWatcher(ChangePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs after the characters have been replaced, so the activity already sees
        // the field's new content.
        activity.updateNextButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
