/*
 * Enables the activity's next-stage button exactly while the agreement checkbox is checked.
 * Unchecking it disables the button again, so the next stage can only be reached with the box
 * ticked.
 */
package app.register.listener;

import android.widget.CompoundButton;

import com.android.tbding.module.register.PerfectCompanyWithAgreementActivity;

public class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PerfectCompanyWithAgreementActivity activity;

    public AgreementCheckedListener(PerfectCompanyWithAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.btn_next_stage.setEnabled(isChecked);
    }
}
