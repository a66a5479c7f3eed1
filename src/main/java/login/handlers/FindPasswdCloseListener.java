/*
 * BaseActionHandler bound to FindPasswdSmsActivity, whose onLoad closes that screen.
 */
package login.handlers;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.login.FindPasswdSmsActivity;

public class FindPasswdCloseListener extends BaseActionHandler {

    /**
     * The screen that onLoad finishes, held for the handler's lifetime.
     */
    public final FindPasswdSmsActivity activity;

    public FindPasswdCloseListener(FindPasswdSmsActivity activity) {
        this.activity = activity;
    }

    /**
     * The title bar's right close icon: the base hook runs first, then the screen finishes.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        activity.finish();
    }
}
