// Stand-in for the NetEase IM UIKit's com.netease.nim.uikit.api.wrapper.NimToolBarOptions (title and back navigation of UI.setToolBar).
package com.netease.nim.uikit.api.wrapper;

public class NimToolBarOptions {
    public int titleId = 0;
    public String titleString;
    public boolean isNeedNavigate = true;
}
