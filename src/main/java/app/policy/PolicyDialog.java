/*
 * Shows the privacy agreement in a frameless dialog fragment: a WebView loads the agreement page,
 * and two buttons report the user's choice. Callers get an instance through newInstance or
 * Companion.create, which store the PolicyDialogListener. The agree and disagree click handlers
 * read that listener back through getListener after dismissing. Views are looked up by id once and
 * kept in viewCache until onDestroyView clears it. onResume sizes the window to four fifths of the
 * screen width.
 */
package app.policy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.tbding.R;
import com.tencent.smtt.sdk.WebView;

import app.common.util.AppUrls;
import app.common.util.ScreenUtils;
import app.lifecycle.LifecycleDialogFragment;

import com.tencent.smtt.sdk.WebSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PolicyDialog extends LifecycleDialogFragment {
    public interface PolicyDialogListener {
        void onAgree();

        void onDisagree();
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PolicyDialog create(PolicyDialogListener listener) {
            // A null listener makes this throw, so a dialog built through create starts with a
            // listener set.
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            PolicyDialog dialog = new PolicyDialog();
            PolicyDialog.setListener(dialog, listener);
            return dialog;
        }
    }

    public static PolicyDialog newInstance(PolicyDialogListener listener) {
        return companion.create(listener);
    }

    public PolicyDialogListener listener;
    // Views looked up by id, cleared in onDestroyView
    public HashMap viewCache;

    public static final PolicyDialogListener getListener(PolicyDialog dialog) {
        return dialog.listener;
    }

    public static final void setListener(PolicyDialog dialog, PolicyDialogListener listener) {
        dialog.listener = listener;
    }

    /**
     * Returns the cached view for the id, or else finds it under the root view and caches it. It
     * returns null while getView() has no root. A lookup that found nothing is stored as null, so
     * it is tried again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // style 2: dialog without frame
        setStyle(STYLE_NO_FRAME, R.style.DialogNoFrame);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.layout_dialog_policy, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the clear, findViewCached cannot return views from the destroyed layout. A
        // recreated view fills the cache afresh.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        int width = ScreenUtils.getScreenWidth();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Runs on every resume, so the size is applied again each time. For example, a
                // 1080-pixel-wide screen gives an 864-pixel-wide window, and the height follows
                // the content.
                window.setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each handler gets this dialog so it can dismiss it and reach its listener through
        // getListener.
        findViewCached(R.id.tv_disagree).setOnClickListener(new PolicyDisagreeListener(this));
        findViewCached(R.id.tv_agree).setOnClickListener(new PolicyAgreeListener(this));

        WebView webview = (WebView) findViewCached(R.id.webview);
        webview.loadUrl(AppUrls.AGREEMENT_URL);
        Intrinsics.checkExpressionValueIsNotNull(webview, "webview");
        WebSettings settings = webview.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
        settings.setJavaScriptEnabled(true);
        // With this client set, links tapped inside the agreement page open in this same WebView.
        webview.setWebViewClient(new PolicyWebViewClient());
    }
}
