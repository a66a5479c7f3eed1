/*
 * Static helpers shared by the mine package tests. server prepares ButterKnife and returns
 * TestEnv's server, and text and type read and set views by id. grantMedia grants the picker
 * permissions to the application, and picked builds the result a Matisse picker returns. The
 * private constructor keeps the class from being instantiated.
 */
package com.android.tbding.mine;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.TestEnv;
import com.zhihu.matisse.ui.MatisseActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

/** View and picker shorthands for this package's tests. */
final class Ui {

    /** The server stand-in; ButterKnife taps accepted again (a test that ended right after one blocks them). */
    static StubServer server() {
        // The enabled flag is static, so it is set with a null target; a missing field or denied
        // access fails the test as an IllegalStateException.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return TestEnv.server();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers, which is how screens enable buttons as text
     * arrives, as the complaint test relies on.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Storage and camera granted, as the pickers ask. */
    static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The picker's answer: small files of these names in the cache dir. */
    static Intent picked(Activity a, String... names) throws IOException {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String name : names) {
            // Each file holds its own name as bytes, so it is small, never empty, and gives an
            // upload a real file to read.
            File f = new File(a.getCacheDir(), name);
            Files.write(f.toPath(), name.getBytes());
            uris.add(Uri.fromFile(f));
        }
        // The Uris go under the Matisse selection key, where the receiving screen reads its picked
        // items.
        return new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris);
    }

    private Ui() {
    }
}
