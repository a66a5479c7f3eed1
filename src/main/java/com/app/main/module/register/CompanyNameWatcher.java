/*
 * TextWatcher that acts only after each edit: the trimmed text goes to
 * PerfectCompanyActivity.searchCompanyNames, then updateNextButton runs.
 */
package com.app.main.module.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.register.PerfectCompanyActivity;

/**
 * Searches company names for the typed text (suggestions of the auto-complete field) and refreshes
 * the next button.
 */
public class CompanyNameWatcher implements TextWatcher {

    public final PerfectCompanyActivity activity;

    public CompanyNameWatcher(PerfectCompanyActivity activity) {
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
        String text = s.toString().trim();
        // Blank text starts no search but still refreshes the button, so clearing the field
        // updates it too.
        if (!text.isEmpty()) {
            activity.searchCompanyNames(text);
        }
        activity.updateNextButton();
    }
}
