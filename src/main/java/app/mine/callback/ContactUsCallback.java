/*
 * Action handler for the contact-us screen. Its prepare step runs the base class's own prepare
 * work and then finishes the activity.
 */
package app.mine.callback;

import app.lifecycle.BaseActionHandler;
import com.android.tbding.module.mine.activity.ContactUsActivity;

public class ContactUsCallback extends BaseActionHandler {
    public final ContactUsActivity activity;

    public ContactUsCallback(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
