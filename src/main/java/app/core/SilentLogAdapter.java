/*
 * Logger adapter for the Android log that lets no message through, so every log call reaching it
 * is dropped.
 */
package app.core;

import com.android.tbding.TbdApplication;

import com.orhanobut.logger.AndroidLogAdapter;

public class SilentLogAdapter extends AndroidLogAdapter {

    public final TbdApplication application;

    public SilentLogAdapter(TbdApplication application) {
        this.application = application;
    }

    /**
     * Always returns false, whatever the arguments.
     */
    @Override
    public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
