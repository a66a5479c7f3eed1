/*
 * Keeps link navigation inside the user-agreement page's Tencent X5 WebView instead of handing
 * URLs elsewhere.
 */
package app.register.listener;

import com.android.tbding.module.register.UserAgreementActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class UserAgreementWebClient extends WebViewClient
{
    public final UserAgreementActivity activity;
    
    public UserAgreementWebClient( UserAgreementActivity activity ) {
        this.activity = activity;
    }
    
    // 在当前 WebView 内打开链接
    @Override
    public boolean shouldOverrideUrlLoading( WebView view, String url ) {
        // Loading the URL into the same view and returning true marks the navigation as handled by
        // this client.
        view.loadUrl(url);
        return true;
    }
}
