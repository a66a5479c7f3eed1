// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.NIMClient: login and online status answered by the IM cloud host (ImCloud, POST nim/login).
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.ImCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NIMClient {

    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final Auth AUTH = new Auth();
    private static final AuthObserver AUTH_OBSERVER = new AuthObserver();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static int kickedClientType;

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            AUTH.login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH;
        }
        if (clazz == AuthServiceObserver.class) {
            return (T) AUTH_OBSERVER;
        }
        // Any service other than AuthService and AuthServiceObserver gives null in this stub,
        // unlike the SDK, which serves its other service interfaces too.
        return null;
    }

    /** Tests only: the IM cloud kicks this session, logged in from a client of this type (4 Windows, 16 Web, 32 REST, 64 Mac). */
    public static void kickOutForTest(int clientType) {
        kickedClientType = clientType;
        ImCloud.loggedAccount = null;
        setStatus(StatusCode.KICKOUT);
    }

    private static void setStatus(StatusCode code) {
        if (status == code) {
            return;
        }
        status = code;
        for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
            observer.onEvent(code);
        }
    }

    private static final class Auth implements AuthService {

        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            final Call call = new Call();
            setStatus(StatusCode.LOGINING);
            JSONObject body = new JSONObject();
            try {
                body.put("account", info.getAccount());
                body.put("token", info.getToken());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            ImCloud.post("nim/login", body, new ImCloud.Callback() {
                @Override
                public void onResponse(JSONObject response) {
                    if (call.aborted) {
                        return;
                    }
                    int code = response.optInt("code", -1);
                    if (code == 0) {
                        ImCloud.loggedAccount = info.getAccount();
                        setStatus(StatusCode.LOGINED);
                        call.finish(info, 0, null);
                    } else {
                        setStatus(StatusCode.PWD_ERROR);
                        call.finish(null, code, null);
                    }
                }

                @Override
                public void onError(IOException e) {
                    if (call.aborted) {
                        return;
                    }
                    setStatus(StatusCode.NET_BROKEN);
                    call.finish(null, 0, e);
                }
            });
            return call;
        }

        @Override
        public void logout() {
            ImCloud.loggedAccount = null;
            setStatus(StatusCode.UNLOGIN);
        }

        @Override
        public int getKickedClientType() {
            return kickedClientType;
        }
    }

    private static final class AuthObserver implements AuthServiceObserver {

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                if (!statusObservers.contains(observer)) {
                    statusObservers.add(observer);
                }
            } else {
                statusObservers.remove(observer);
            }
        }
    }

    /** One login request; the answer reaches the callback on the main thread, whenever the callback is set. */
    private static final class Call implements AbortableFuture<LoginInfo> {
        boolean aborted;
        private boolean done;
        private LoginInfo result;
        private int failCode;
        private Throwable exception;
        private RequestCallback<LoginInfo> callback;

        void finish(LoginInfo result, int failCode, Throwable exception) {
            this.result = result;
            this.failCode = failCode;
            this.exception = exception;
            done = true;
            deliver();
        }

        @Override
        public void setCallback(RequestCallback<LoginInfo> callback) {
            this.callback = callback;
            if (done) {
                new Handler(Looper.getMainLooper()).post(this::deliver);
            }
        }

        private void deliver() {
            RequestCallback<LoginInfo> cb = callback;
            if (cb == null || aborted) {
                return;
            }
            callback = null;
            if (exception != null) {
                cb.onException(exception);
            } else if (result != null) {
                cb.onSuccess(result);
            } else {
                cb.onFailed(failCode);
            }
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }
}
