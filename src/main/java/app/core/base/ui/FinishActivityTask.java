/*
 * Runnable bound to one activity at construction. Running it finishes that activity, and the
 * activity stays referenced for as long as the task is.
 */
package app.core.base.ui;

import android.app.Activity;

/**
 * Closes the screen when run, so the close can be posted with a delay.
 */
public class FinishActivityTask implements Runnable {

    public final Activity activity;

    public FinishActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
