/*
 * Installs a process-wide uncaught-exception handler that logs the error, opens ExceptionActivity
 * with the stack trace under extra_message, then kills the process.
 */
package modules.app.client.util.init;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.android.tbding.utils.crash.ExceptionActivity;

/**
 * App-wide setup after the SDKs: an uncaught exception ends the process and shows its message on
 * ExceptionActivity.
 */
public class AppSetup {

    public static void init(Context context) {
        // The application context outlives any screen, so the handler holds no activity.
        final Context appContext = context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e("AppSetup", "uncaught exception in " + thread.getName(), throwable);
            Intent intent = new Intent(appContext, ExceptionActivity.class);
            intent.putExtra("extra_message", Log.getStackTraceString(throwable));
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
            // drops the app's existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
            Process.killProcess(Process.myPid());
        });
    }
}
