/*
 * Text watcher whose only work is calling ComplainActivity.refreshSubmitState after each change;
 * the enable rule lives in that activity method. It ignores which text changed, so one instance
 * can serve both fields.
 */
package app.main.module.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.mine.activity.ComplainActivity;

/**
 * Shared by the title and description fields; every edit re-evaluates the submit button.
 */
public class ComplainTextWatcher implements TextWatcher {
    public final ComplainActivity activity;

    public ComplainTextWatcher(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ComplainActivity.refreshSubmitState(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
