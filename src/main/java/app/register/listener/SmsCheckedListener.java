/*
 * Recomputes the register button whenever the watched checkbox changes state.
 */
package app.register.listener;

import android.widget.CompoundButton;

import com.android.tbding.module.register.SmsRegisterActivity;

public class SmsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SmsRegisterActivity activity;

    public SmsCheckedListener(SmsRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not passed on, because updateRegisterButton receives only the activity.
        SmsRegisterActivity.updateRegisterButton(activity);
    }
}
