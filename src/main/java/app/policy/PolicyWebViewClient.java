package app.policy;

import com.tencent.smtt.sdk.WebView;

import f.o.c.b.U;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyWebViewClient extends U {

    /**
     * Returns true for every url after passing it back to the same view.
     */
    @Override
    public boolean e(WebView view, String url) {
        Intrinsics.b(view, "view");
        Intrinsics.b(url, "url");
        view.a(url);
        return true;
    }
}
