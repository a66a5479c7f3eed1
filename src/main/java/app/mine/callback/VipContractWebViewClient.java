package app.mine.callback;

import com.android.tbding.module.mine.activity.VipContractActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * Web client for the contract page.
 */
public class VipContractWebViewClient extends com.tencent.smtt.sdk.WebViewClient {
    public final VipContractActivity activity;

    public VipContractWebViewClient(VipContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Passes every url to view.loadUrl on the same view and returns true for each one.
        view.loadUrl(url);
        return true;
    }
}
