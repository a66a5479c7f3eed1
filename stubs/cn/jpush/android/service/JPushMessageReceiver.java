// Stand-in for the JPush client's cn.jpush.android.service.JPushMessageReceiver: dispatches operation results to the on*OperatorResult methods.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!"cn.jpush.android.intent.RECEIVE_MESSAGE".equals(intent.getAction())) {
            return;
        }
        JPushMessage message = new JPushMessage();
        message.setSequence(intent.getIntExtra("sequence", 0));
        message.setAlias(intent.getStringExtra("alias"));
        message.setErrorCode(intent.getIntExtra("code", 0));
        // Only alias results reach a callback here; the tag, tag-check and mobile-number methods
        // are never called, unlike in the real receiver.
        if ("alias".equals(intent.getStringExtra("operation"))) {
            onAliasOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
