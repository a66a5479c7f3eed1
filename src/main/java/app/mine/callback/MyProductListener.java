/*
 * Toolbar action handler for the product screen. onPrepare closes the screen. onRelease opens
 * AddProductActivity and leaves the product screen open underneath.
 */
package app.mine.callback;

import android.content.Intent;

import app.lifecycle.BaseActionHandler;

import com.android.tbding.module.mine.activity.AddProductActivity;
import com.android.tbding.module.mine.activity.MyProductActivity;

public class MyProductListener extends BaseActionHandler {
    public final MyProductActivity activity;

    public MyProductListener(MyProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.finish();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Uses a plain startActivity, so no result comes back to the product screen.
        Intent intent = new Intent(activity, AddProductActivity.class);
        activity.startActivity(intent);
    }
}
