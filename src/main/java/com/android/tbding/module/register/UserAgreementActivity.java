/*
 * Shows the agreement page. onCreate inflates the layout and finds the web view, then initViews
 * pads for the status bar, sets up the title bar with a back icon and a UserAgreementCloser, and
 * loads AppUrls.AGREEMENT_URL.
 */
package com.android.tbding.module.register;

import android.os.Bundle;

import com.android.tbding.R;
import com.tencent.smtt.sdk.WebView;

import app.common.util.AppUrls;
import app.lifecycle.BaseActivity;
import app.register.listener.UserAgreementCloser;
import app.register.listener.UserAgreementWebClient;

/**
 * 用户协议: the agreement page in an X5 WebView; links open in the same view.
 */
public class UserAgreementActivity extends BaseActivity {

    public WebView wb_user_agreement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // The view must be found before initViews, which dereferences it.
        wb_user_agreement = findViewById(R.id.wb_user_agreement);
        initViews();
    }

    public void initViews() {
        applyStatusBarPadding();
        setTitleText(getString(R.string.register_agreement_title));
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new UserAgreementCloser(this));
        // Both settings come before loadUrl, so the first page already runs with script enabled
        // and its navigation goes through UserAgreementWebClient.
        wb_user_agreement.getSettings().setJavaScriptEnabled(true);
        wb_user_agreement.setWebViewClient(new UserAgreementWebClient(this));
        wb_user_agreement.loadUrl(AppUrls.AGREEMENT_URL);
    }
}
