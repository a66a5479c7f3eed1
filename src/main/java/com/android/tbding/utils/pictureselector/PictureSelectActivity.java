/*
 * A PhotoSelectDialog is created with a PhotoSelectActivityListener, and results of the screens
 * launched from it come back in onActivityResult. There PictureSelectHelper turns each result into
 * a path, using the crop settings read from the launch intent. onDestroy dismisses the dialog if
 * it is still up.
 */
package com.android.tbding.utils.pictureselector;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.tbding.R;

import app.photoselect.PhotoSelectActivityListener;
import app.photoselect.PhotoSelectDialog;
import app.photoselect.PictureSelectHelper;

/**
 * Transparent host of the camera / album chooser. It returns the chosen image's path under
 * EXTRA_PATH with RESULT_OK, or finishes with RESULT_CANCELED. Optional extras ask for a crop.
 */
public class PictureSelectActivity extends AppCompatActivity {
    /**
     * These names are shared with callers: the crop keys are read from the launch intent, and
     * EXTRA_PATH is written into the result intent.
     */
    public static final String EXTRA_PATH = "extra_picture_path";
    public static final String EXTRA_CROP = "extra_crop";
    public static final String EXTRA_CROP_X = "extra_crop_x";
    public static final String EXTRA_CROP_Y = "extra_crop_y";
    public static final String EXTRA_ASPECT_X = "extra_aspect_x";
    public static final String EXTRA_ASPECT_Y = "extra_aspect_y";

    public PhotoSelectDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created only on a fresh start; after recreation it stays null, which
        // onDestroy's null check allows.
        if (savedInstanceState == null) {
            dialog = new PhotoSelectDialog(this, R.style.Theme_Dialog_Bottom);
            dialog.setListener(new PhotoSelectActivityListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = getIntent();
        // Absent extras read as false and 0.
        boolean crop = intent.getBooleanExtra(EXTRA_CROP, false);
        String path = PictureSelectHelper.handleActivityResult(this, requestCode, resultCode, data, crop,
                intent.getIntExtra(EXTRA_CROP_X, 0), intent.getIntExtra(EXTRA_CROP_Y, 0),
                intent.getIntExtra(EXTRA_ASPECT_X, 0), intent.getIntExtra(EXTRA_ASPECT_Y, 0));
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data. When
        // none of the three conditions holds (a RESULT_OK with crop requested under another
        // request code and no path yet), the activity stays open for the next result.
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, path));
            finish();
        } else if (resultCode != RESULT_OK || !crop || requestCode == PictureSelectHelper.CODE_PICTURE_RESULT) {
            // Nothing chosen; with a crop requested, the crop screen is still to answer.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before super.onDestroy.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
