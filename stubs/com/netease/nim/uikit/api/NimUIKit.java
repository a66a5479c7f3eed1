// Stand-in for the NetEase IM UIKit's com.netease.nim.uikit.api.NimUIKit: keeps the account and providers (the chat screen asks for the location provider); startP2PSession tells the IM cloud host (POST nim/session) and opens the chat screen.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.ImCloud;

import org.json.JSONException;
import org.json.JSONObject;

public final class NimUIKit {

    private static Context context;
    private static UIKitOptions options;
    private static String account;
    private static LocationProvider locationProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;

    private NimUIKit() {
    }

    public static void init(Context context, UIKitOptions options) {
        NimUIKit.context = context.getApplicationContext();
        NimUIKit.options = options;
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    /** The account set by setAccount, else the account of the last IM login. */
    public static String getAccount() {
        return account != null ? account : ImCloud.loggedAccount;
    }

    public static void logout() {
        account = null;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static void startP2PSession(Context context, String account) {
        JSONObject body = new JSONObject();
        try {
            body.put("from", getAccount() == null ? JSONObject.NULL : getAccount());
            body.put("to", account);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ImCloud.post("nim/session", body, null);
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
