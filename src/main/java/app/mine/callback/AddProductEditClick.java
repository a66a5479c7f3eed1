/*
 * Click listener that sends the add-product edit action straight to the activity's permission
 * request and does nothing else itself.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.AddProductActivity;

public class AddProductEditClick implements View.OnClickListener {
    public final AddProductActivity activity;

    public AddProductEditClick(AddProductActivity addProductActivity) {
        activity = addProductActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPermissions();
    }
}
