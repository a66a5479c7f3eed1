/*
 * Shared Robolectric test support: a lazily started stub server whose base URL is published in the
 * tbding.server property, a counted io executor that RxJava's io scheduler is routed through, and
 * polling helpers that sleep briefly and run the main looper. The first server() call of each new
 * test settles work the previous test left running, reinstalls the scheduler hook, and resets
 * ButterKnife's click debouncing and the default EventBus. Every test therefore calls server()
 * before it builds any screen.
 */
package com.android.tbding;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.tbding.module.login.model.UserInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import app.common.util.AccountUtils;
import app.lifecycle.api.ApiClient;
import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

/**
 * Test helpers: the server stand-in on a free loopback port (one per Robolectric sandbox, started
 * before the app's client reads "tbding.server"), a signed-in session for a test's setup, and
 * waiting for the app's background calls.
 */
public final class TestEnv {

    /**
     * Static, hence one per sandbox class loader; it is started once on port 0 and reused by later
     * tests.
     */
    private static StubServer server;

    /**
     * The application last seen by server(); a different one marks the start of a new test.
     */
    private static Application application;

    /** The app's io work, counted, so that a test can wait for the calls an earlier test left running. */
    private static final AtomicInteger BUSY = new AtomicInteger();

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "test-io");
        t.setDaemon(true);
        return t;
    });

    /**
     * Increments before handing the task to the pool and decrements in finally, so BUSY counts
     * queued and running tasks, even one that throws.
     */
    private static final Executor IO = command -> {
        BUSY.incrementAndGet();
        POOL.execute(() -> {
            try {
                command.run();
            } finally {
                BUSY.decrementAndGet();
            }
        });
    };

    public static synchronized StubServer server() {
        if (application != RuntimeEnvironment.getApplication()) {
            // the first call of a new test: the answers of calls an earlier test left running land
            // now, not in the middle of this test
            application = RuntimeEnvironment.getApplication();
            // Settling comes before the hook is replaced, so calls of the previous test finish on
            // the executor they started on.
            settle();
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(IO));
            enableClicks();
            forgetSubscribers();
        }
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port.
                server = new StubServer(0);
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // each Robolectric sandbox has its own server; the property names the one of this test
        System.setProperty("tbding.server", server.baseUrl());
        return server;
    }

    /**
     * ButterKnife's click listeners take one tap, then re-enable taps from a main-looper message that
     * Robolectric drops when a test ends; a new test starts with taps enabled.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the object argument is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Screens of earlier tests are never destroyed and stay subscribed to the default EventBus; a new
     * test starts with a new one.
     */
    public static void forgetSubscribers() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            // Clearing the singleton makes EventBus.getDefault build a new bus on its next call.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Setup only: the user of this phone with this type (1 plain, 2 real-name, 3 enterprise, 4 under
     * review) is signed in as the app keeps a session (token and the user from api/user/queryBase).
     */
    public static UserInfo signIn(String phone, int type) {
        // Signs in on the server, reads the user with that token, then saves the token and the
        // user as the app does.
        String token = server().signIn(phone, type);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", token);
        UserInfo user = ApiClient.getApi().getBaseInfo(headers).blockingFirst().getData();
        AccountUtils.saveToken(token);
        AccountUtils.saveUserInfo(user);
        return user;
    }

    /** Waits for the app's running io calls and lets their answers land. */
    public static void settle() {
        // Waits at most 500 rounds of 20 ms, about 10 s, and then idles whether or not work
        // remains.
        for (int i = 0; i < 500 && BUSY.get() > 0; i++) {
            sleep();
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Up to 500 rounds, about 10 s of sleeps; the looper runs before each check, so posted
        // answers are applied first.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        fail("timed out waiting for " + what);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    private TestEnv() {
    }
}
