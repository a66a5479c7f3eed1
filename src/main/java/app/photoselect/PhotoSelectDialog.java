/*
 * Bottom sheet offering camera, album or cancel. The constructor sizes the window and shows it at
 * once, and showing runs onCreate, which inflates the layout, finds the buttons and attaches the
 * click and Back-key listeners. A button, Back or a touch outside the window each first close the
 * dialog and then pass one TYPE_ constant to the listener. setListener must therefore be called
 * before the user can act.
 */
package app.photoselect;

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

import com.android.tbding.R;

public class PhotoSelectDialog extends Dialog implements View.OnClickListener {

    public interface OnSelectListener {
        void onSelect(int type);
    }

    public Button cameraButton;
    /**
     * Codes passed to OnSelectListener.onSelect; PayDialog reuses TYPE_CANCEL (0) alongside its
     * own 3 and 4, so these values must stay distinct from those.
     */
    public static final int TYPE_CAMERA = 1;

    public Button albumButton;
    public static final int TYPE_ALBUM = 2;

    public Button cancelButton;
    public static final int TYPE_CANCEL = 0;

    public OnSelectListener listener;

    public Context context;

    public PhotoSelectDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initWindow();
    }

    public static void closeDialog(PhotoSelectDialog dialog) {
        dialog.cancelAndDismiss();
    }

    //取消并隐藏
    public final void cancelAndDismiss() {
        // cancel() also runs any OnCancelListener and then dismisses, so the dismiss() that
        // follows normally has nothing left to do.
        cancel();
        dismiss();
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Event coordinates are relative to the window, so a negative value or one past the decor
     * view's size lies outside; the slop widens that border. With slop 16 and width 1080, x = 1090
     * counts as inside and x = 1097 as outside.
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
        // Bottom gravity together with MATCH_PARENT width pins the sheet across the foot of the
        // screen.
        window.setGravity(Gravity.RELATIVE_LAYOUT_DIRECTION | Gravity.BOTTOM);//放在屏幕底部

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Outside taps are handled in onTouchEvent instead, so that the listener also learns of
        // the cancel.
        setCanceledOnTouchOutside(false);//点击外部不隐藏

        // show() runs onCreate before the constructor returns, so the buttons exist as soon as the
        // dialog is constructed.
        show();//显示弹窗
    }

    public final void bindListeners() {
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        setOnKeyListener(new PhotoDialogKeyListener(this));
    }

    public final void initViews() {
        // findViewById only finds these buttons after setContentView, so initViews must follow it
        // in onCreate.
        cameraButton = (Button) findViewById(R.id.btn_camera);
        albumButton = (Button) findViewById(R.id.btn_album);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
    }

    @Override
    public void onClick(View v) {
        // Every branch closes the dialog before the listener runs, so whatever the listener opens
        // is not shown under the dialog.
        if (v.getId() == R.id.btn_camera) {
            cancelAndDismiss();//关闭弹窗
            listener.onSelect(TYPE_CAMERA);
        } else if (v.getId() == R.id.btn_album) {
            cancelAndDismiss();//关闭弹窗
            listener.onSelect(TYPE_ALBUM);
        } else if (v.getId() == R.id.btn_cancel) {
            cancelAndDismiss();//关闭弹窗
            listener.onSelect(TYPE_CANCEL);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select_photo);

        initViews();

        bindListeners();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches inside the window fall through to the default handling only.
        if (isTouchOutside(getContext(), event)) {
            cancelAndDismiss();
            listener.onSelect(TYPE_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
