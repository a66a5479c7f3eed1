/*
 * Shows a frameless, full-width dialog with two share buttons. Factory.create builds the dialog
 * with its channel listener set. onCreateView finds the two buttons, and onViewCreated attaches
 * WechatClickListener and CircleClickListener to them. Each click listener reports its channel
 * name through getListener and then dismisses the dialog. onResume stretches the dialog window to
 * the screen width each time the dialog resumes.
 */
package app.share.invite;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.android.tbding.R;

import app.lifecycle.LifecycleDialogFragment;
import app.common.util.ScreenUtils;

import java.util.HashMap;

public final class ShareInviteDialog extends LifecycleDialogFragment {

    /**
     * A shared builder that holds no state of its own.
     */
    public static final Factory factory = new Factory();

    // 邀请方式按钮
    public TextView wechatText;
    public TextView circleText;

    // 邀请渠道选择回调
    public OnChannelSelectedListener listener;

    public HashMap viewCache;

    public ShareInviteDialog() {
    }

    public static final OnChannelSelectedListener getListener(ShareInviteDialog dialog) {
        return dialog.listener;
    }

    public static final void setListener(ShareInviteDialog dialog, OnChannelSelectedListener listener) {
        dialog.listener = listener;
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected(String channelName);
    }

    public static final class Factory {

        public Factory() {
        }

        /**
         * The listener may be null; the click listeners then only dismiss the dialog.
         */
        public final ShareInviteDialog create(OnChannelSelectedListener listener) {
            ShareInviteDialog dialog = new ShareInviteDialog();
            ShareInviteDialog.setListener(dialog, listener);
            return dialog;
        }
    }

    /**
     * Called when the view is destroyed. A null cache is skipped.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the dialog frame, and R.style.DialogNoFrame is applied as the
        // theme.
        this.setStyle(STYLE_NO_FRAME, R.style.DialogNoFrame);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_share_invite, container, false);
        this.wechatText = view.findViewById(R.id.tv_wechat);
        this.circleText = view.findViewById(R.id.tv_circle);

        // The content is never narrower than the screen, even before onResume resizes the window.
        view.setMinimumWidth(ScreenUtils.getScreenWidth());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        int width = ScreenUtils.getScreenWidth();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // This is reapplied on every resume, and the height fills the parent. A fragment
                // with no dialog or window is left unchanged.
                window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A button that is not found in the layout gets no listener.
        if (this.wechatText != null) {
            this.wechatText.setOnClickListener(new WechatClickListener(this));
        }

        if (this.circleText != null) {
            this.circleText.setOnClickListener(new CircleClickListener(this));
        }

    }
}
