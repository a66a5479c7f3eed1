/*
 * First step of changing a password with an SMS code: the user enters a phone number and a code,
 * then moves on to CreatePasswdActivity. Tapping get-code opens a VelbeTixDialog with a listener.
 * The resend countdown lives in a static helper, so a reopened page can continue a countdown that
 * started less than 60 seconds earlier. A LoginEvent on EventBus closes the page.
 */
package com.android.tbding.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.widget.VelbeTixDialog;

import app.lifecycle.BaseActivity;
import app.holder.LoginEvent;
import app.mine.callback.ChangePasswdBackCallback;
import app.mine.callback.ChangePasswdVelbeTixListener;
import core.shared.app.module.mine.callback.ChangePasswdTextWatcher;
import app.mine.callback.VerifyCodeCountDownTimer;
import app.common.util.CountDownHelper;
import app.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 依据短信验证码修改密码界面
 */
public class ChangePasswdActivity extends BaseActivity {
    public static String TAG = ChangePasswdActivity.class.getSimpleName();
    /**
     * Static, so it outlives this activity and resumeCountDown can continue from where a previous
     * instance left off.
     */
    public static CountDownHelper countDownHelper;
    public TextView getVerifyCode;
    public EditText et_phone;
    public EditText et_verify_code;
    public Button btnNext;

    public VelbeTixDialog velbeTixDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_change_passwd);
        applyStatusBarPadding();

        initView();
        resumeCountDown();
        // Registration lasts until onDestroy, so a LoginEvent can close the page at any point in
        // between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void Event(LoginEvent loginEvent) {
        finish();
    }

    public void initView() {
        setTitleText("密码修改");
        setTitleLeftIcon(R.drawable.icon_back_black);
        setTitleRightIcon(R.drawable.icon_quit);

        getTitleView().setListener(new ChangePasswdBackCallback(this));
        ChangePasswdTextWatcher watcher = new ChangePasswdTextWatcher(this);
        et_phone.addTextChangedListener(watcher);
        et_verify_code.addTextChangedListener(watcher);
        // Sets btnNext's state once, before any typing happens.
        updateNextButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBtnNext() {
        Intent intent = new Intent(this, CreatePasswdActivity.class);
        startActivity(intent);
    }

    public void onGetVerifyCodeClick() {
        // This checks only whether the phone number is empty.
        if (et_phone.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "手机号码不能为空");
        } else {
            velbeTixDialog = new VelbeTixDialog(ChangePasswdActivity.this);
            velbeTixDialog.setVerifyListener(new ChangePasswdVelbeTixListener(this));
            velbeTixDialog.show();
        }
    }

    public final void resumeCountDown() {
        // Example: a countdown started at time T and checked at T + 25000 ms gets a new timer for
        // the remaining 35000 ms. Once 60000 ms have passed, or the old helper is ready, a full
        // 60-second timer is made instead.
        if (countDownHelper != null && !countDownHelper.ready
                && countDownHelper.startTime + 60000L > System.currentTimeMillis()) {
            long startTime = countDownHelper.startTime;
            newCountDown(startTime + 60000L - System.currentTimeMillis());
            // newCountDown replaces the helper, so the old start time is copied back to keep later
            // resumes measured from the original send.
            countDownHelper.startTime = startTime;
            countDownHelper.startCountDown(false);
        } else {
            newCountDown(60000L);
        }
    }

    public final void newCountDown(long timeMillis) {
        countDownHelper = new VerifyCodeCountDownTimer(this, timeMillis, 1000L);
    }

    public final void updateNextButton() {
        // The button is enabled only when both the phone field and the code field are non-empty.
        boolean enable = !et_phone.getText().toString().isEmpty() && !et_verify_code.getText().toString().isEmpty();
        btnNext.setEnabled(enable);
    }

    public final void showSendTip() {
        ToastUtils.showShortToast(this, getResources().getString(R.string.send_msg_tip));
        // This passes true, whereas resumeCountDown passes false.
        countDownHelper.startCountDown(true);
    }

}
