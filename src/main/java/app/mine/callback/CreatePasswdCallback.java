/*
 * Action handler for the create-password screen. Its prepare step runs the base class's prepare
 * work first and then finishes the activity.
 */
package app.mine.callback;

import app.lifecycle.BaseActionHandler;
import com.android.tbding.module.mine.activity.CreatePasswdActivity;

public class CreatePasswdCallback extends BaseActionHandler {
    public final CreatePasswdActivity activity;

    public CreatePasswdCallback(CreatePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }
}
