/*
 * Process-wide store for push-client operation results. Each on… method overwrites one public
 * field with the latest JPushMessage and logs it at debug level, so only the newest result of each
 * kind is kept; the Context arguments are not used.
 */
package app.shared.base.util.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the push client's alias, tag and mobile-number results from PushMessageReceiver and
 * keeps the last one of each kind.
 */
public class JPushCallbackManager {
    public static final String TAG = "JPushCallbackManager";

    /**
     * Created when the class loads, so getInstance needs no null check or lock and always returns
     * this one object.
     */
    private static final JPushCallbackManager INSTANCE = new JPushCallbackManager();

    /**
     * Each field stays null until its first result arrives.
     */
    public JPushMessage aliasResult;
    public JPushMessage tagResult;
    public JPushMessage checkTagResult;
    public JPushMessage mobileNumberResult;

    public static JPushCallbackManager getInstance() {
        return INSTANCE;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        aliasResult = message;
        Log.d(TAG, "alias result: " + message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        tagResult = message;
        Log.d(TAG, "tag result: " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        checkTagResult = message;
        Log.d(TAG, "check tag result: " + message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        mobileNumberResult = message;
        Log.d(TAG, "mobile number result: " + message);
    }
}
