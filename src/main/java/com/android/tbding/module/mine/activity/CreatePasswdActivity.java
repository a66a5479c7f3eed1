/*
 * Collects a new password twice, checks that both entries match and meet the password rule, then
 * either returns the password to the calling screen or sends it to the server. The view binding
 * fills the view fields before onCreate attaches text watchers to them, and the complete button
 * stays disabled while either field is empty. When the title extra equals
 * PerfectPersonalInfoActivity.PASSWD_TITLE, the plain password goes back through setResult.
 * Otherwise it is MD5-hashed, Base64-encoded and posted through ApiClient, and
 * PasswdChangeObserver handles the reply. A LoginChangedEvent on the EventBus closes the screen.
 */
package com.android.tbding.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import app.mine.callback.CreatePasswdCallback;
import app.mine.callback.PasswdChangeObserver;
import app.client.core.module.mine.activity.PasswdTextWatcher;
import login.handlers.event.LoginChangedEvent;
import app.common.util.RequestUtils;
import app.common.util.ToastUtils;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.register.PerfectPersonalInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreatePasswdActivity extends BaseActivity {

    public static String TAG = "CreatePasswdActivity";

    public static String titleExtraKey = "param_title";
    public static String passwdExtraKey = "param_PASSWD";
    /**
     * Accepts only ASCII letters and digits, at least 8 of them. The two lookaheads reject strings
     * made only of digits or only of letters: "abc12345" passes, "12345678" and "abcdefgh" fail,
     * and "abc 1234" fails because of the space.
     */
    public static String passwordRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$";
    /**
     * Title extra from the launching intent; in onBtnNext it also decides whether the password is
     * returned or submitted.
     */
    public String title;

    public Button btnComplete;
    public EditText et_passwd_1;
    public EditText et_passwd_2;

    // Accessors used by the screen's listener classes
    public static void refreshCompleteButton(CreatePasswdActivity activity) {
        activity.updateCompleteButton();
    }

    public static String titleOf(CreatePasswdActivity activity) {
        return activity.title;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_create_passwd);

        applyStatusBarPadding();
        title = getIntent().getStringExtra(titleExtraKey);
        // A null or empty title extra falls back to the default heading text.
        setTitleText((title != null && !title.isEmpty()) ? title : "密码修改");
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new CreatePasswdCallback(this));

        // updateCompleteButton runs once right after the watchers are attached, so the button
        // starts disabled while both fields are empty.
        addTextWatchers();
        updateCompleteButton();
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so the bus stops delivering
        // events to a destroyed activity.
        super.onDestroy();
        //解除注册事件
        EventBus.getDefault().unregister(this);
    }

    public void addTextWatchers() {
        PasswdTextWatcher watcher=new PasswdTextWatcher(this);
        et_passwd_1.addTextChangedListener(watcher);
        et_passwd_2.addTextChangedListener(watcher);
    }

    public final void updateCompleteButton() {
        // Enabled only when both fields hold at least one character. The untrimmed text is checked
        // here, so spaces alone enable the button, but the trim in onBtnNext leaves an empty
        // string that the regex rejects.
        btnComplete.setEnabled(!(et_passwd_1.getText().toString().isEmpty()==true ||et_passwd_2.getText().toString().isEmpty()==true));
    }

    /**
     * Closes this screen when a finish event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void Event(LoginChangedEvent ee) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 1012 is forwarded to this screen's own caller as result 2011
        // before closing; other request codes are ignored.
        if (requestCode == 1012) {
            setResult(2011);
            finish();
        }
    }

    public void onBtnNext() {
        String p1 = et_passwd_1.getText().toString().trim();
        String p2 = et_passwd_2.getText().toString().trim();
        // The mismatch check comes first, so two different strings that both break the rule report
        // only the mismatch. Both inputs are trimmed, so "abc12345 " and "abc12345" count as
        // equal.
        if (p1 != null && !p1.equals(p2)) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "两次密码不一致");
            return;
        } else if (!p1.matches(passwordRegex)) {
            ToastUtils.showShortToast(TbdApplication.getAppContext(), "密码不符合规则");
            return;
        }

        // Only an exact PASSWD_TITLE takes the return path; a null title or any other text sends
        // the password to the server.
        if (title != null && title.equals(PerfectPersonalInfoActivity.PASSWD_TITLE)) {
            Intent intent = new Intent();
            intent.putExtra(passwdExtraKey, p1);// Password clear text
            setResult(2011, intent);
            finish();
        } else {
            //Call the interface to change the password
            submitPassword(et_passwd_1.getText().toString().trim());
        }
    }

    //Submit to change the password
    public final void submitPassword(String password) {
        // A null password leaves the JSON body empty, and the request is still sent.
        JSONObject body = new JSONObject();
        if (password != null) {
            try {
                // The server receives Base64 of the raw 16-byte MD5 digest, not of a hex string,
                // so the encoded value is 24 characters long.
                byte[] input = org.apache.commons.codec.digest.DigestUtils.md5(password);
                String base64code = new String(org.apache.commons.codec.binary.Base64.encodeBase64(input));
                body.put("password", base64code);
            } catch (JSONException e) {
                Log.d(TAG, e.getMessage(), e);
            }
        }


        // Signed parameters from RequestUtils go to editBase with the JSON body. The call runs on
        // the io scheduler, and PasswdChangeObserver receives the result on the main thread.
        HashMap<String, String> params = RequestUtils.buildSignedParams();
        ApiClient.getApi().editBase(params, RequestUtils.toRequestBody(body))


                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PasswdChangeObserver(this));
    }
}
