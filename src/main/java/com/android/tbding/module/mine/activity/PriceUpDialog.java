/*
 * A dialog asking for a price adjustment amount; type 0 or 1 selects the add-price or reduce-price
 * wording. Confirm takes the trimmed input, requires it to be present and at least 1, then posts a
 * PriceUpEvent with the type and amount on the default EventBus and closes. Cancel and the delete
 * icon only close the dialog.
 */
package com.android.tbding.module.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;

import app.mine.event.PriceUpEvent;
import app.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PriceUpDialog extends Dialog {
    public static String TAG = PriceUpDialog.class.getSimpleName();

    /**
     * 0:加价 1：减价
     */
    public int type = 0;
    public TextView tv_price_up;
    public EditText et_price_up;
    public TextView tv_cancel;
    public TextView tv_confirm;

    public PriceUpDialog(Context context, int type) {
        super(context, R.style.CommonDialog);
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_price_up_dialog);
        ButterKnife.bind(this);
        // The dialog cannot be dismissed by tapping outside it.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        this.setupViews();
    }

    public final void setupViews() {
        if(type == 0){
            tv_price_up.setText("加价金额");
            et_price_up.setHint("请输入加价金额");
        }else if(type == 1){
            tv_price_up.setText("减价金额");
            et_price_up.setHint("请输入减价金额");
        }
        // 2 is InputType.TYPE_CLASS_NUMBER, which gives a numeric keyboard.
        et_price_up.setInputType(2);
    }

    public void onBtnDel(){
        dismiss();
    }

    public void onCancel(){
        dismiss();
    }

    public void onConfirm(){
        PriceUpEvent event = new PriceUpEvent();
        event.setType(type);
        String value = et_price_up.getText().toString().trim();
        // Empty input shows the prompt for the current type and posts nothing.
        if(value.isEmpty()){
            if(type == 0){
                ToastUtils.showToast(TbdApplication.getAppContext(), "请输入加价金额");
                return;
            }else if(type == 1){
                ToastUtils.showToast(TbdApplication.getAppContext(), "请输入减价金额");
                return;
            }
        }
        float price = Float.valueOf(value).floatValue();
        // For example, "0.5" is rejected with a toast and "1" passes.
        if(price < 1){
            ToastUtils.showToast(TbdApplication.getAppContext(), "金额须大于等于1元");
            return;
        }
        try {
            price = Float.valueOf(value).floatValue();
            event.setPrice(price);
        }catch (Exception e){
            Log.e(TAG, "Failt to get price up to float. {}", e);
        }

        // Subscribers receive the type together with the parsed price.
        EventBus.getDefault().post(event);
        dismiss();
    }
}
