// Stand-in for com.netease.nim.uikit.api.NimUiWrapper, an app-side UIKit wrapper (not in the public UIKit): keeps the app's login check.
package com.netease.nim.uikit.api;

public class NimUiWrapper {

    public interface LoginChecker {
        boolean isLogin();
    }

    private static final NimUiWrapper INSTANCE = new NimUiWrapper();

    private LoginChecker loginChecker;

    public static NimUiWrapper getInstance() {
        return INSTANCE;
    }

    public void init(LoginChecker loginChecker) {
        this.loginChecker = loginChecker;
    }
}
