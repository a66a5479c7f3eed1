package app.register.listener;

import com.android.tbding.module.register.PerfectCompanyWithAgreementActivity;
import com.tencent.smtt.sdk.WebView;

import f.o.c.b.U;

public class AgreementWebViewClient extends U {
    public final PerfectCompanyWithAgreementActivity activity;

    public AgreementWebViewClient(PerfectCompanyWithAgreementActivity activity) {
        this.activity = activity;
    }

    /**
     * Every url is passed back to view.a on the same WebView, and true is returned for all of
     * them. Nothing is filtered.
     */
    @Override
    public boolean e(WebView view, String url) {
        view.a(url);
        return true;
    }
}
