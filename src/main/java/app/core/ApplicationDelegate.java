package app.core;

import com.android.tbding.TbdApplication;

import f.m.a.a_2;

public class ApplicationDelegate extends a_2 {

    public final TbdApplication application;

    public ApplicationDelegate(TbdApplication application) {
        this.application = application;
    }

    /**
     * Always returns false, whatever the arguments.
     */
    @Override
    public boolean a(int requestCode, String resultCode) {
        return false;
    }
}
