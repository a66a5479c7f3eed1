/*
 * search hands the lookup to one background thread shared by all instances. That thread asks the
 * platform Geocoder for a single address and builds a string from it. The result is posted,
 * together with the original coordinates, to a main-thread Handler, so the listener can tell
 * whether the answer is still for the current point.
 */
package com.app.base.chat.location.helper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reverse geocoder: looks up the address of a point off the main thread and reports it (null when
 * none is found) on the main thread.
 */
public class Searcher {

    public interface Listener {
        void onAddressSearched(double latitude, double longitude, String address);
    }

    /**
     * All Searcher instances share this one thread, so lookups run one at a time in call order. It
     * is a daemon thread, so it does not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "location-searcher");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public final Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Searcher(Context context, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void search(final double latitude, final double longitude) {
        EXECUTOR.execute(() -> {
            String address = null;
            // Without a Geocoder backend, the result stays null.
            if (Geocoder.isPresent()) {
                // Any exception from the lookup leaves address null, and it is reported the same
                // way as "not found".
                try {
                    List<Address> list = new Geocoder(context).getFromLocation(latitude, longitude, 1);
                    if (list != null && !list.isEmpty()) {
                        Address a = list.get(0);
                        // Lines are joined with no separator, so lines "A" and "B" give "AB". With
                        // no non-null line, the feature name is used instead, and it may itself be
                        // null.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                            if (a.getAddressLine(i) != null) {
                                sb.append(a.getAddressLine(i));
                            }
                        }
                        address = sb.length() > 0 ? sb.toString() : a.getFeatureName();
                    }
                } catch (Exception ignored) {
                }
            }
            final String result = address;
            // The listener always runs on the main thread, with the coordinates the search was
            // started with.
            handler.post(() -> {
                if (listener != null) {
                    listener.onAddressSearched(latitude, longitude, result);
                }
            });
        });
    }
}
