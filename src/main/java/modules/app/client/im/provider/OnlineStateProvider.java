/*
 * Answers the UI kit's online-state text queries with null for every account, both short and
 * detailed, so no state line is shown.
 */
package modules.app.client.im.provider;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * Online-state texts for the UI kit. The app subscribes to no online-state events, so there is no
 * text to show (null hides it).
 */
public class OnlineStateProvider implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        return null;
    }

    @Override
    public String getDetailDisplay(String account) {
        return null;
    }
}
