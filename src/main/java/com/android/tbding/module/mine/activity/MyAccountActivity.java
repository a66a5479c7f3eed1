/*
 * Edits the user's Alipay payout account. Saved values are read from SpUtils under "PAYACCT" to
 * prefill the two fields, and the confirm button is enabled only while both fields hold text. On
 * confirm, the trimmed values are stored locally first and then sent to editPayAccount as a type-1
 * account. PayAccountUpdateObserver handles the reply and receives the same values. The view
 * fields must be assigned before onCreate runs initViews.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.PayAcct;

import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.mine.callback.MyAccountBackCallback;
import app.common.core.module.mine.callback.MyAccountTextWatcher;
import app.mine.callback.PayAccountUpdateObserver;
import app.common.util.AccountUtils;
import app.common.util.AppUtils;
import app.common.util.RequestUtils;
import app.common.util.SpUtils;
import app.common.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 描述:我的账号
 */
public class MyAccountActivity extends BaseActivity {
    public EditText et_ailipay;
    public EditText et_real_name;
    public Button btn_confirm;
    public static String TAG = "MyAccountActivity";

    /**
     * Static entry point that MyAccountTextWatcher can call to recheck the button after edits.
     */
    public static void refreshConfirmButton(MyAccountActivity activity) {
        activity.updateConfirmButton();
    }

    public void onConfirm() {

        String alipay = et_ailipay.getText().toString().trim();
        String name = et_real_name.getText().toString().trim();

        PayAcct acct = new PayAcct();
        acct.setType(1);
        acct.setAccount(alipay);
        acct.setName(name);
        // Saved before the network check, so the local copy is updated even when the request is
        // skipped for lack of a connection.
        SpUtils.putObject(TbdApplication.getAppContext(), "PAYACCT", acct);

        // Assumes getUserInfo() returns a non-null user.
        submitAccount(1, alipay, name, AccountUtils.getUserInfo().getId());
    }


    public void submitAccount(int type, String alipay, String name, String userId) {
        // When offline, the method shows a toast and returns without sending a request.
        if (!AppUtils.isNetworkConnected(TbdApplication.getAppContext())) {
            ToastUtils.showToast(TbdApplication.getAppContext(), R.string.comm_net_error);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("account", alipay);
            jsonObject.put("name", name);
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            // A JSONException is only logged. The request still goes out with whichever fields
            // were put before the failure.
            Log.d(TAG, e.getMessage(), e);
        }

        // The signed parameters travel as a separate map, and the account fields go as the JSON
        // body.
        HashMap<String, String> paramsMap = RequestUtils.buildSignedParams();
        RequestBody body = RequestUtils.toRequestBody(jsonObject);

        ApiClient.getApi().editPayAccount(paramsMap, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayAccountUpdateObserver(this, type, alipay, name));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        initViews();
        // Needed here because initViews prefills the fields before the watcher is attached, so the
        // watcher does not fire for the saved values.
        updateConfirmButton();
    }

    /**
     * 更新确认按钮的状态
     */
    public final void updateConfirmButton() {
        boolean enabled;
        // Tests untrimmed text. Whitespace-only input therefore enables the button, even though
        // onConfirm would trim it to an empty string.
        if (et_ailipay.getText().toString().isEmpty() || et_real_name.getText().toString().isEmpty()) {
            enabled = false;
        } else {
            enabled = true;
        }
        btn_confirm.setEnabled(enabled);
    }

    public void initViews() {
        setTitle(R.string.my_account);
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new MyAccountBackCallback(this));

        PayAcct account = SpUtils.getObject(TbdApplication.getAppContext(), "PAYACCT", PayAcct.class);
        if (account != null) {
            et_ailipay.setText(account.getAccount());
            et_real_name.setText(account.getName());
        } else {
            // With no saved account, both fields start empty, so the button starts disabled.
            et_ailipay.setText("");
            et_real_name.setText("");
        }
        // One watcher serves both fields and is attached after the prefill.
        MyAccountTextWatcher watcher = new MyAccountTextWatcher(this);
        et_ailipay.addTextChangedListener(watcher);
        et_real_name.addTextChangedListener(watcher);
    }
}
