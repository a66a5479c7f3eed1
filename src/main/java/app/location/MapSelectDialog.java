/*
 * Bottom-anchored, full-width dialog that lists map apps as fixed rows, shows only the rows whose
 * package names are in the supplied list and reports a tap as that package name. newInstance
 * stores the list and listener in fields, and onCreate sets the frameless bottom style.
 * onCreateDialog anchors the window to the bottom, onCreateView binds rows and click handlers,
 * onViewCreated reveals the matching rows and onResume stretches the window to screen width.
 */
package app.location;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.tbding.R;

import app.common.util.ScreenUtils;
import app.lifecycle.LifecycleDialogFragment;

import java.util.List;

public class MapSelectDialog extends LifecycleDialogFragment {

    public TextView gaodeView, baiduView, tencentView;
    public View gaodeDivider, baiduDivider, tencentDivider;
    public List<String> appList;
    public OnMapSelectedListener listener;

    /**
     * Values go into plain fields, not fragment arguments, so a dialog rebuilt by the system has a
     * null list and dismisses itself in onViewCreated.
     */
    public static MapSelectDialog newInstance(List<String> appList, OnMapSelectedListener listener) {
        MapSelectDialog dialog = new MapSelectDialog();
        dialog.setAppList(appList);
        dialog.setListener(listener);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity= Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        return dialog;
    }

    public void setListener(OnMapSelectedListener listener) {
        this.listener = listener;
    }

    public void setAppList(List<String> appList) {
        this.appList = appList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs here, before the dialog is created, so the style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog_Bottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root drops the layout root's parameters; setMinimumWidth then
        // keeps the content at least the display width.
        View view = inflater.inflate(R.layout.layout_map_select, null, false);

        view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        // Cancel dismisses without notifying the listener.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        gaodeView = view.findViewById(R.id.tv_gaode);
        // With no listener, a tap does nothing and the dialog stays open, since dismiss is inside
        // the null check.
        gaodeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMapSelected("com.autonavi.minimap");
                dismiss();
            }
        });
        baiduView = view.findViewById(R.id.tv_baidu);
        baiduView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMapSelected("com.baidu.BaiduMap");
                dismiss();
            }
        });
        tencentView = view.findViewById(R.id.tv_tecent);
        tencentView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMapSelected("com.tencent.map");
                dismiss();
            }
        });

        gaodeDivider = view.findViewById(R.id.divider_gaode);
        baiduDivider = view.findViewById(R.id.divider_baidu);
        tencentDivider = view.findViewById(R.id.divider_tecent);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the window is sized again to full screen width and wrap-content
        // height after returning to the screen.
        int width = ScreenUtils.getScreenWidth();
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty list closes the dialog before any row is shown.
        if (appList == null || appList.isEmpty()) {
            dismiss();
            return;
        }
        // Rows are only set visible here and never hidden, so any other row keeps the visibility
        // its layout gives it.
        if (appList.contains("com.autonavi.minimap")) {
            gaodeView.setVisibility(View.VISIBLE);
            gaodeDivider.setVisibility(View.VISIBLE);
        }
        if (appList.contains("com.baidu.BaiduMap")) {
            baiduView.setVisibility(View.VISIBLE);
            baiduDivider.setVisibility(View.VISIBLE);
        }
        if (appList.contains("com.tencent.map")) {
            tencentView.setVisibility(View.VISIBLE);
            tencentDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives one of the three package name strings hard-coded in the row click handlers.
     */
    public interface OnMapSelectedListener {
        void onMapSelected(String pkg);
    }

}
