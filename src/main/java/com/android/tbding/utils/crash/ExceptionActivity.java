/*
 * Shows the text passed in the "extra_message" intent extra in a dialog as soon as the activity is
 * created; the dialog cannot be closed with the back key.
 */
package com.android.tbding.utils.crash;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class ExceptionActivity extends AppCompatActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String msg = getIntent().getStringExtra("extra_message");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Dialog dialog = builder.setMessage(msg).setCancelable(false).create();
        dialog.show();
    }
}
