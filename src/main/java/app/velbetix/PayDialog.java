/*
 * Bottom sheet offering two payment buttons or cancel, built the same way as PhotoSelectDialog:
 * the constructor shows it, which runs onCreate to inflate the layout, find the buttons and attach
 * listeners. Each way out closes the dialog and then calls the listener with 3 or 4 for the
 * payment buttons, or TYPE_CANCEL (0) for cancel, Back or an outside touch. setListener must be
 * called before the user can act.
 */
package app.velbetix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.photoselect.PhotoSelectDialog;

import com.android.tbding.R;

public class PayDialog extends Dialog implements View.OnClickListener {

    public Button aliButton;
    public Button wechatButton;
    public Button cancelButton;

    /**
     * Shares the photo dialog's callback type, so listener implementations must tell the codes
     * apart; 3 and 4 occur only here.
     */
    public PhotoSelectDialog.OnSelectListener listener;
    public Context context;

    public PayDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initWindow();
    }

    public static void closeDialog(PayDialog dialog) {
        dialog.cancelAndDismiss();
    }

    //取消并隐藏
    public final void cancelAndDismiss() {
        cancel();
        dismiss();
    }

    public void setListener(PhotoSelectDialog.OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Coordinates are relative to the window and widened by the touch slop; with slop 16 and
     * height 800, y = -10 counts as inside and y = -20 as outside.
     */
    public final boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // 获取view外部边缘
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        // 点击区域是否在view以外
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public void initWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//填充全屏
        // Bottom gravity with MATCH_PARENT width pins the sheet across the foot of the screen.
        window.setGravity(Gravity.RELATIVE_LAYOUT_DIRECTION | Gravity.BOTTOM);//放在屏幕底部

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Outside taps are handled in onTouchEvent instead, so that the listener also receives
        // TYPE_CANCEL.
        setCanceledOnTouchOutside(false);//点击外部不隐藏

        // show() runs onCreate before the constructor returns.
        show();//显示弹窗
    }

    public final void bindListeners() {
        aliButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Back-key handling is delegated to PayDialogKeyListener.
        setOnKeyListener(new PayDialogKeyListener(this));
    }

    public final void initViews() {
        // These lookups only work after setContentView, so initViews must follow it in onCreate.
        aliButton = findViewById(R.id.btn_ali);
        wechatButton = findViewById(R.id.btn_wechat);
        cancelButton = findViewById(R.id.btn_cancel);
    }

    @Override
    public void onClick(View v) {
        // Every branch closes the dialog before the listener runs.
        if (v.getId() == R.id.btn_ali) {
            cancelAndDismiss();//关闭弹窗
            listener.onSelect(3);
        } else if (v.getId() == R.id.btn_wechat) {
            cancelAndDismiss();//关闭弹窗
            listener.onSelect(4);
        } else if (v.getId() == R.id.btn_cancel) {
            cancelAndDismiss();//关闭弹窗
            listener.onSelect(PhotoSelectDialog.TYPE_CANCEL);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select_pay);

        initViews();

        bindListeners();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches inside the window fall through to the default handling only.
        if (isTouchOutside(getContext(), event)) {
            cancelAndDismiss();
            listener.onSelect(PhotoSelectDialog.TYPE_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
