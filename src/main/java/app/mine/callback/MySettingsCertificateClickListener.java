/*
 * Settings click handler that opens CertificateActivity for a result. It passes
 * MySettingsActivity.TAG under the extra key "TAG".
 */
package app.mine.callback;

import android.content.Intent;
import android.view.View;

import com.android.tbding.module.mine.activity.MySettingsActivity;
import com.android.tbding.module.register.CertificateActivity;

public class MySettingsCertificateClickListener implements View.OnClickListener {
    public final MySettingsActivity activity;

    public MySettingsCertificateClickListener(MySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CertificateActivity.class);
        intent.putExtra("TAG", MySettingsActivity.TAG);
        // The outcome returns to MySettingsActivity's onActivityResult with request code 1006.
        activity.startActivityForResult(intent, 1006);
    }
}
