/*
 * Shows the WeChat pay result screen. onCreate inflates the layout and passes the launching intent
 * to an IWXAPI, which calls back onResp; onNewIntent stores each later intent and forwards it the
 * same way. A successful pay response posts PaySuccessEvent and schedules FinishActivityTask two
 * seconds later on the handler, while a failed one writes a failure message into tv_pay_res.
 */
package com.android.tbding.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.base.ui.BackClickListener;
import app.core.base.ui.FinishActivityTask;
import org.greenrobot.eventbus.EventBus;
import app.lifecycle.BaseActivity;
import app.login.data.PaySuccessEvent;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public static final String TAG = WXPayEntryActivity.class.getSimpleName();
    public IWXAPI wxApi;
    /**
     * Created with the activity on the main thread, so the delayed task posted to it runs on that
     * thread.
     */
    public Handler handler = new Handler();

    /**
     * Filled in by WXPayEntryActivity_ViewBinding; it must already be bound when a failed pay
     * response arrives, or setText throws a NullPointerException.
     */
    public TextView tv_pay_res;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        this.wxApi = WXAPIFactory.createWXAPI(this, ConfirmOrderActivity.wxAppId);
        this.wxApi.handleIntent(getIntent(), this);

        setTitleText("支付结果");
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new BackClickListener(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        this.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Zero is ERR_OK. The 2000 ms delay keeps the result page visible for two seconds
            // before FinishActivityTask runs, and responses of other types are ignored.
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new PaySuccessEvent());
                handler.postDelayed(new FinishActivityTask(this), 2000);
            } else {
                tv_pay_res.setText("支付失败");
            }
        }
    }
}
