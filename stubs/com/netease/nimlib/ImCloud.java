// Stand-in helper with no counterpart in the NetEase IM SDK: the IM cloud host, asked over HTTP at the app's server stand-in (system property "tbding.server").
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ImCloud {

    /** Answers of the host, delivered on the main thread. */
    public interface Callback {
        void onResponse(JSONObject response);

        void onError(IOException e);
    }

    /** Account of the last successful IM login, or null. */
    public static volatile String loggedAccount;

    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "im-cloud");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImCloud() {
    }

    public static String baseUrl() {
        String base = System.getProperty("tbding.server", "https://203.0.113.10/");
        return base.endsWith("/") ? base : base + "/";
    }

    /** POSTs the JSON body to baseUrl() + path off the main thread; the callback may be null. */
    public static void post(final String path, final JSONObject body, final Callback callback) {
        EXECUTOR.execute(() -> {
            try {
                final JSONObject response = request(path, body);
                if (callback != null) {
                    MAIN.post(() -> callback.onResponse(response));
                }
            } catch (final IOException e) {
                if (callback != null) {
                    MAIN.post(() -> callback.onError(e));
                }
            }
        });
    }

    private static JSONObject request(String path, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + path);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            }
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad answer from " + path, e);
        } finally {
            connection.disconnect();
        }
    }
}
