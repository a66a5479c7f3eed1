/*
 * Shared helpers for the register tests; setUp must run in each test's @Before so static state
 * from earlier tests doesn't leak in. Other helpers build real image files and the intent the
 * Matisse picker returns, and click tests go through click so debouncing doesn't swallow the next
 * tap.
 */
package com.android.tbding.register;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.tbding.TestEnv;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;

/** Steps of the register tests: setup, clicks, pictures and the picker's answer. */
final class Steps {

    /** Undoes what earlier tests left (a disarmed click debouncer, screens on the bus); grants photo permissions. */
    static void setUp() throws ReflectiveOperationException {
        // ButterKnife's debouncer keeps a static enabled flag; forcing it true stops the first
        // click of a test from being ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Clearing the cached default bus makes EventBus.getDefault build a fresh one, so
        // subscribers left by earlier tests' screens get no events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A click, then the main looper runs (re-arming ButterKnife's debouncer). */
    static void click(View view) {
        view.performClick();
        TestEnv.idle();
    }

    /** A noisy side x side picture (noise keeps a JPEG large), in the format the name ends with. */
    static File image(String name, int side) throws IOException {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeding with the side length gives the same pixels for the same size, so file sizes
        // repeat between runs.
        Random random = new Random(side);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The format name is the text after the last dot, for example "gif" for "hold.gif".
        ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), file);
        return file;
    }

    /**
     * Wraps each file's URI in the selection extra a Matisse result carries. No path list is
     * added, so the screen under test has to work from the URIs.
     */
    static Intent picked(File... files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(Uri.fromFile(file));
        }
        return new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris);
    }

    private Steps() {
    }
}
