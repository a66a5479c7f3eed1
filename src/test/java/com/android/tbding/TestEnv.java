package com.android.tbding;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.tbding.module.login.model.UserInfo;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.common.util.AccountUtils;
import app.lifecycle.api.ApiClient;
import server.StubServer;

/**
 * Test helpers: the server stand-in on a free loopback port (one per Robolectric sandbox, started
 * before the app's client reads "tbding.server"), a signed-in session for a test's setup, and
 * waiting for the app's background calls.
 */
public final class TestEnv {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer(0);
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("tbding.server", server.baseUrl());
        }
        return server;
    }

    /**
     * Setup only: the user of this phone with this type (1 plain, 2 real-name, 3 enterprise, 4 under
     * review) is signed in as the app keeps a session (token and the user from api/user/queryBase).
     */
    public static UserInfo signIn(String phone, int type) {
        String token = server().signIn(phone, type);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", token);
        UserInfo user = ApiClient.getApi().getBaseInfo(headers).blockingFirst().getData();
        AccountUtils.saveToken(token);
        AccountUtils.saveUserInfo(user);
        return user;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    private TestEnv() {
    }
}
