/*
 * Dialog that shows a message with confirm, cancel and close controls and reports the choice to a
 * ConfirmCallback. The message and callback are plain fields set before showing, for example
 * through newInstance. The text is applied in onViewCreated and the width is fixed in onResume.
 */
package app.lifecycle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.tbding.R;

import app.common.util.ScreenUtils;

public class ConfirmDialog extends LifecycleDialogFragment implements View.OnClickListener {

    public TextView messageView;

    public String message;

    public ConfirmCallback callback;

    public static ConfirmDialog newInstance(String message, ConfirmCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setMessage(message);
        dialog.setCallback(callback);
        return dialog;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * With no callback set, neither handler reaches dismiss(), so the click has no effect.
     */
    public final void onCancelClicked() {
        if (callback != null) {
            callback.onCancel();
            dismiss();
        }
    }

    /**
     * Calls back before dismissing, and like the cancel handler it needs a callback to have any
     * effect.
     */
    public final void onConfirmClicked() {
        if (callback != null) {
            callback.onConfirm();
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_confirm_dialog, container, false);
        // The close icon and the cancel text both lead to the cancel path in onClick.
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.iv_quit).setOnClickListener(this);
        messageView = view.findViewById(R.id.tv_content);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is screenWidth * 9 / 10 in integer math, so 1080 px gives 972; the height wraps
        // the content.
        int screenWidth = ScreenUtils.getScreenWidth();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null
                    ) {
                getDialog().getWindow().setLayout(screenWidth * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT); // 设置dialog的width为屏幕的9/10
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from ids other than the three wired views are ignored.
        switch (v.getId()) {
            case R.id.iv_quit:
            case R.id.tv_cancel:
                onCancelClicked();
                break;
            case R.id.tv_sure:
                onConfirmClicked();
                break;
        }
    }

    /**
     * Both methods run before the dialog dismisses itself.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
