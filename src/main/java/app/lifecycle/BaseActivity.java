/*
 * Base activity that places each subclass layout inside a shared frame with a title bar, divider
 * and content area, then binds ButterKnife and applies window styling. Either setContentView or
 * initFullScreenLayout must run first. They fill the title and content fields that the title
 * setters, padding and loading helpers read, and those setters do nothing while the fields are
 * null. Permission results go to PermissionRequest, and one loading dialog is tracked at a time.
 */
package app.lifecycle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.base.TitleView;
import com.android.tbding.module.login.SmsLoginActivity;

import app.common.util.ScreenUtils;
import app.common.util.WindowUtils;
import app.permission.PermissionRequest;

public abstract class BaseActivity extends LifecycleActivity {

    public RelativeLayout contentView;
    public TitleView titleView;
    public View titleDivider;
    public View titleContainer;
    /**
     * Set by whichever layout method ran last; applyStatusBarPadding reads it to decide whether
     * the content also needs padding below the title.
     */
    public boolean fullScreen;
    public LoadingDialogFragment loadingDialog;

    /**
     * Sends the platform title call to the custom title bar instead of the window title; nothing
     * is shown before a layout exists.
     */
    @Override
    public void setTitle(int titleId) {
        setTitleText(getString(titleId));
    }


    @Override
    public void setContentView(int layoutResID) {
        fullScreen = false;
        // The subclass layout is inflated into this frame's content_view, so its views sit below
        // the title area.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        titleContainer = rootView.findViewById(R.id.title_container);
        titleView = rootView.findViewById(R.id.title_view);
        titleDivider = rootView.findViewById(R.id.title_divider);
        contentView = rootView.findViewById(R.id.content_view);
        getLayoutInflater().inflate(layoutResID, contentView, true);
        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.base_content_color));
        // ButterKnife binds only after the frame is attached, so the annotated views can be found
        // from the activity.
        super.setContentView(rootView);
        ButterKnife.bind(this);
        applyWindowStyle();
    }

    /**
     * Same steps as setContentView but with the full-screen frame, and it sets fullScreen so
     * applyStatusBarPadding also moves the content down.
     */
    public void initFullScreenLayout(int layoutResID) {
        fullScreen = true;
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_base_full_screen, null);
        titleView = rootView.findViewById(R.id.title_view);
        titleContainer = rootView.findViewById(R.id.title_container);
        titleDivider = rootView.findViewById(R.id.title_divider);
        contentView = rootView.findViewById(R.id.content_view);
        getLayoutInflater().inflate(layoutResID, contentView, true);
        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.base_content_color));
        super.setContentView(rootView);
        ButterKnife.bind(this);
        applyWindowStyle();
    }

    /**
     * Hook for subclasses to set up their views after the layout; does nothing here.
     */
    public void initViews() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets PermissionRequest callbacks that used this activity as host receive their result;
        // codes it did not issue are ignored there.
        PermissionRequest.dispatchResult(requestCode, permissions, grantResults);
    }

    public RelativeLayout getContentView() {
        return contentView;
    }

    public TitleView getTitleView() {
        return titleView;
    }

    public void setTitleContainerColor(int color) {
        if (titleContainer != null) {
            titleContainer.setBackgroundColor(color);
        }
    }

    public void setTitleTextColor(int color) {
        if (titleView != null) {
            titleView.setTitleColor(color);
        }
    }

    /**
     * This styles the right-hand text of the title bar with the given text, color and size, not
     * the title itself.
     */
    public void setTitleStyle(String title, int titleColor, int titleSize) {
        if (titleView != null) {
            titleView.setRightTextStyle(title, titleColor, titleSize);
        }
    }

    public void setTitleRightText(String text) {
        if (titleView != null) {
            titleView.setTitleRightText(text);
        }
    }

    /**
     * Takes a string resource id and resolves it before passing it to setTitleRightText.
     */
    public void setTitleRightTextRes(int rightText) {
        if (titleView != null) {
            setTitleRightText(getString(rightText));
        }
    }

    public void setTitleText(String text) {
        if (titleView != null) {
            titleView.setTitle(text);
        }
    }

    public void setTitleLeftIcon(int leftIcon) {
        if (titleView != null) {
            titleView.setTitleLeftImageBtn(ContextCompat.getDrawable(this, leftIcon));
        }
    }

    public void setTitleDividerColor(int color) {
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(color);
        }
    }

    public void setTitleRightIcon(int rightIcon) {
        if (titleView != null) {
            titleView.setTitleRightImageBtn(ContextCompat.getDrawable(this, rightIcon));
        }
    }

    /**
     * Call this after a layout method, or it returns without changes. Example: with a 60 px status
     * bar and a 120 px title height, the title gets 60 px of top padding, and in full-screen mode
     * the content gets 180 px.
     */
    public void applyStatusBarPadding() {
        if (titleContainer == null || contentView == null) {
            return; // No content yet
        }
        // Fits-system-windows is turned off so the explicit padding below is the only top inset.
        titleContainer.setFitsSystemWindows(false);
        titleContainer.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        if (fullScreen) {
            contentView.setPadding(0, ScreenUtils.getStatusBarHeight() + this.getResources().getDimensionPixelOffset(R.dimen.base_title_height), 0, 0);
        }
    }

    public void applyWindowStyle() {
        WindowUtils.setupWindow(this, null);
        WindowUtils.setupWindowMode(this);
    }

    /**
     * Any open dialog is dismissed first, so at most one is referenced. A null or empty msg keeps
     * the dialog's default loading text, and exceptions from dismiss or show are caught and
     * dropped.
     */
    public void showLoading(String msg) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = new LoadingDialogFragment();
            if (!TextUtils.isEmpty(msg)) {
                loadingDialog.setMessage(msg);
            }
            loadingDialog.show(getSupportFragmentManager(), null);
        } catch (Exception e) {
        }

    }


    /**
     * Does nothing when no dialog is open, and clears the reference so a later showLoading starts
     * fresh.
     */
    public void hideLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the whole title view, not only the divider, and changes the divider only when a title
     * view exists.
     */
    public void hideTitleDivider() {
        if (titleView != null) {
            titleView.hide();
            if (titleDivider != null) {
                titleDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only code 10005 does anything: it starts SmsLoginActivity for a result with request code
     * 1002. Every other code is ignored.
     */
    public void handleResultCode(int code) {
        if (code == 10005) {
            startActivityForResult(new Intent(TbdApplication.getAppContext(), SmsLoginActivity.class), 1002);
        }
    }
}
