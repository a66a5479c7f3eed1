package app.mine.callback;

import com.android.tbding.module.mine.activity.VipContractActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * Web client for the contract page.
 */
public class VipContractWebViewClient extends f.o.c.b.U {
    public final VipContractActivity activity;

    public VipContractWebViewClient(VipContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean e(WebView view, String url) {
        // Passes every url to view.a on the same view and returns true for each one.
        view.a(url);
        return true;
    }
}
