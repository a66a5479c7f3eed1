/*
 * TextWatcher that acts only in afterTextChanged: it trims the ID-number text, stores it on
 * CertificateActivity, then asks the activity to re-check its submit button.
 */
package com.app.main.module.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.register.CertificateActivity;

/**
 * Keeps CertificateActivity.idCard in step with the ID-number field (null while empty) and refreshes
 * the submit button.
 */
public class CertIdWatcher implements TextWatcher {

    public final CertificateActivity activity;

    public CertIdWatcher(CertificateActivity activity) {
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
        // Example: "  " is stored as null and " 12 " as "12". The field is set before
        // updateCertButton, which reads it.
        activity.idCard = text.isEmpty() ? null : text;
        activity.updateCertButton();
    }
}
