/*
 * Shows the VIP agreement page in a com.tencent.smtt WebView under a title bar whose back icon is
 * handled by VipContractBackCallback. onCreate loads AppUrls.VIP_AGREEMENT_URL, then enables
 * JavaScript and installs VipContractWebViewClient.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;

import com.android.tbding.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.lifecycle.BaseActivity;
import app.mine.callback.VipContractBackCallback;
import app.mine.callback.VipContractWebViewClient;
import app.common.util.AppUrls;

public class VipContractActivity extends BaseActivity {
    public WebView wb_user_agreement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        setTitleLeftIcon(R.drawable.icon_back_black);
        // Title-bar events go to a callback that holds this activity.
        getTitleView().setListener(new VipContractBackCallback(this));

        // The load is issued before the settings and client below are applied.
        wb_user_agreement.loadUrl(AppUrls.VIP_AGREEMENT_URL);
        WebSettings webSettings = wb_user_agreement.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wb_user_agreement.setWebViewClient(new VipContractWebViewClient(this));
    }
}
