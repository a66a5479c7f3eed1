package app.register.listener;

import com.android.tbding.module.register.PerfectCompanyWithAgreementActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class AgreementWebViewClient extends WebViewClient {
    public final PerfectCompanyWithAgreementActivity activity;

    public AgreementWebViewClient(PerfectCompanyWithAgreementActivity activity) {
        this.activity = activity;
    }

    /**
     * Every url is passed back to view.loadUrl on the same WebView, and true is returned for all of
     * them. Nothing is filtered.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
