/*
 * Keeps the session in the preferences store through SpUtils: the user as Gson JSON and the two
 * tokens as strings. Being logged in needs both a non-empty API token and a user whose isLogin is
 * true. Clearing is split: clearToken drops both tokens and clearUserSession drops the user, so
 * ending a session fully takes both calls.
 */
package app.common.util;

import android.text.TextUtils;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.login.model.UserInfo;

/**
 * The session: the user, the API token and the IM token (the IM account is the user id).
 */
public class AccountUtils {

    public static final String KEY_USER = "account_user";
    public static final String KEY_TOKEN = "account_token";
    public static final String KEY_IM_TOKEN = "account_im_token";

    /**
     * Never null: without a session an empty UserInfo comes back.
     */
    public static UserInfo getUserInfo() {
        // Each call parses the stored JSON again, so edits to the returned object stay unsaved
        // until saveUserInfo.
        UserInfo userInfo = SpUtils.getObject(TbdApplication.getContext(), KEY_USER, UserInfo.class);
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        SpUtils.putObject(TbdApplication.getContext(), KEY_USER, userInfo);
    }

    public static String getUserId() {
        return getUserInfo().id;
    }

    public static String getToken() {
        // The empty-string default makes SpUtils read a string and return "" when no token is
        // stored.
        return (String) SpUtils.get(TbdApplication.getContext(), KEY_TOKEN, "");
    }

    public static void saveToken(String token) {
        SpUtils.put(TbdApplication.getContext(), KEY_TOKEN, token);
    }

    /**
     * The IM token.
     */
    public static String getImToken() {
        return (String) SpUtils.get(TbdApplication.getContext(), KEY_IM_TOKEN, "");
    }

    public static void saveImToken(String token) {
        SpUtils.put(TbdApplication.getContext(), KEY_IM_TOKEN, token);
    }

    public static boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isLoggedIn() {
        // Gives false when the stored user has isLogin false, even if a token remains.
        return hasToken() && getUserInfo().isLogin();
    }

    public static void clearToken() {
        SpUtils.remove(TbdApplication.getContext(), KEY_TOKEN);
        SpUtils.remove(TbdApplication.getContext(), KEY_IM_TOKEN);
    }

    public static void clearUserSession() {
        SpUtils.remove(TbdApplication.getContext(), KEY_USER);
    }
}
