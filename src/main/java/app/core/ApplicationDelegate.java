package app.core;

import com.android.tbding.TbdApplication;

import com.orhanobut.logger.AndroidLogAdapter;

public class ApplicationDelegate extends AndroidLogAdapter {

    public final TbdApplication application;

    public ApplicationDelegate(TbdApplication application) {
        this.application = application;
    }

    /**
     * Always returns false, whatever the arguments.
     */
    @Override
    public boolean isLoggable(int requestCode, String resultCode) {
        return false;
    }
}
