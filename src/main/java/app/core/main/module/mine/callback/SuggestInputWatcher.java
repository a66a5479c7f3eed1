/*
 * Re-checks the suggestion screen's commit button on each text change by passing the stored
 * activity to its static refresh. The changed text is not read here, so the activity decides from
 * its own fields.
 */
package app.core.main.module.mine.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.mine.activity.SuggestActivity;

/**
 * Shared by the title and description fields; every edit re-evaluates the commit button.
 */
public class SuggestInputWatcher implements TextWatcher {
    public final SuggestActivity activity;

    public SuggestInputWatcher(SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SuggestActivity.refreshCommitButton(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
