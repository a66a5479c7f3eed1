/*
 * Maps the radio button checked in the certificate-type group to one of four upload type constants
 * and stores it in the activity's dataType. The upload screen reads that field later.
 */
package app.register.listener;

import android.widget.RadioGroup;

import com.android.tbding.R;
import com.android.tbding.module.register.PerfectCompanyUploadActivity;

public class CertTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final PerfectCompanyUploadActivity activity;

    public CertTypeCheckedListener(PerfectCompanyUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The switch reads the group's current checked id instead of the checkedId argument. When
        // no button matches, for example after the check is cleared and the id is -1, dataType
        // keeps its previous value.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_work_cert:
                activity.dataType = PerfectCompanyUploadActivity.TYPE_CERT;
                break;
            case R.id.rb_work_card:
                activity.dataType = PerfectCompanyUploadActivity.TYPE_CARD;
                break;
            case R.id.rb_work_contact:
                activity.dataType = PerfectCompanyUploadActivity.TYPE_CONTACT;
                break;
            case R.id.rb_work_special_cert:
                activity.dataType = PerfectCompanyUploadActivity.TYPE_SPECIAL_CERT;
                break;
        }
    }
}
