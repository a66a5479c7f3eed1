/*
 * A confirmation screen shown after a password change. The title comes from the intent extra under
 * CreatePasswdActivity.titleExtraKey, falling back to a default when it is absent. The back icon
 * goes through SuccessChangePasswdFinish, and SuccessChangePasswdFinishRunnable is posted to run 3
 * seconds after the views are set up.
 */
package com.android.tbding.module.mine.activity;

import android.os.Bundle;
import android.os.Handler;

import com.android.tbding.R;

import app.lifecycle.BaseActivity;
import app.mine.callback.SuccessChangePasswdFinish;
import app.mine.callback.SuccessChangePasswdFinishRunnable;

public class SuccessChangePasswdActivity extends BaseActivity {

    /**
     * Created during construction on the main thread, so posted runnables run on the main looper.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_change_passwd);
        this.initViews();
    }

    public void initViews(){
        String title = getIntent().getStringExtra(CreatePasswdActivity.titleExtraKey);
        if(title == null){
            title = "密码修改";
        }
        // 设置标题
        setTitleText(title);
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new SuccessChangePasswdFinish(this));
        // The delay is 3000 milliseconds from initViews.
        handler.postDelayed(new SuccessChangePasswdFinishRunnable(this), 3000);
    }
}
