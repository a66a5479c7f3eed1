/*
 * Drives three entry points the app exposes to the outside and checks what each leaves behind in
 * Robolectric's records. Push broadcasts go to the app's own package, and their effects are read
 * back from the JIGUANG-Example log tag, the next started activity and the callback manager's
 * alias result. The crash screen is built with a message extra, and its latest dialog is read. The
 * photo chooser's album button is clicked, its pick intent is answered with a file URI, and the
 * result the activity finishes with is inspected.
 */
package com.android.tbding.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.android.tbding.TestEnv;
import com.android.tbding.R;
import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.utils.crash.ExceptionActivity;
import com.android.tbding.utils.pictureselector.PictureSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import app.shared.base.util.push.JPushCallbackManager;
import cn.jpush.android.api.JPushInterface;

/** Push, the crash message screen and the photo chooser. */
@RunWith(RobolectricTestRunner.class)
public class OutsideCallbacksTest {

    /**
     * Matches a substring of any message under the JIGUANG-Example tag, so a test need not know
     * the full log line. It returns false when nothing was logged under that tag.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JIGUANG-Example")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pushRegistrationMessageNotificationOpenAndAlias() {
        Application app = RuntimeEnvironment.getApplication();
        TestEnv.idle(); // the app's start registered with the push cloud, which answers with the registration id
        // The id is read from the same preferences the push side writes, so the assertion checks
        // the exact id that was logged. If nothing was stored, the expected text ends in null.
        String id = app.getSharedPreferences("jpush_stand_in", 0).getString("registration_id", null);
        assertTrue(logged("接收Registration Id : " + id));

        // The intent is limited to the app's package so only its own receiver gets it. The message
        // text must reach the log line unchanged.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "订单已发货"));
        TestEnv.idle();
        assertTrue(logged("接收到推送下来的自定义消息: 订单已发货"));

        // Opening notification 7 must start MainActivity with the same id and with
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from outside
        // an activity.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7).putExtra(JPushInterface.EXTRA_EXTRA, "{\"orderNo\":\"A1\"}"));
        TestEnv.idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        JPushInterface.setAlias(app, 3, "1001"); // as MineFragment does after login
        TestEnv.idle();
        // The alias set with sequence 3 comes back through the callback manager singleton once the
        // looper has been idled.
        assertEquals("1001", JPushCallbackManager.getInstance().aliasResult.getAlias());
    }

    @Test
    public void crashScreenShowsItsMessage() {
        Robolectric.buildActivity(ExceptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExceptionActivity.class).putExtra("extra_message", "java.lang.IllegalStateException: boom"))
                .setup();
        // android.R.id.message is the message view of a standard alert dialog, and it must hold
        // the extra's text verbatim.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("java.lang.IllegalStateException: boom", message.getText().toString());
    }

    @Test
    public void photoChooserReturnsThePickedPath() {
        PictureSelectActivity activity = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picked = new File(activity.getCacheDir(), "picked.jpg");
        // The picked file is never written, so only its path is compared. A RESULT_OK answer must
        // make the activity finish with RESULT_OK and the absolute path under EXTRA_PATH.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(picked.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra(PictureSelectActivity.EXTRA_PATH));
        assertTrue(activity.isFinishing());
    }
}
