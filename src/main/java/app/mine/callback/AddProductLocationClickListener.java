package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.AddProductActivity;
import com.android.tbding.module.mine.activity.AddProductActivity_ViewBinding;

import d.a.b_2;

/**
 * Click handler for the product location field that forwards to
 * AddProductActivity.onClickProductLocation.
 */
public class AddProductLocationClickListener extends b_2 {

    public final AddProductActivity_ViewBinding binding;
    public final AddProductActivity activity;

    public AddProductLocationClickListener(AddProductActivity_ViewBinding binding, AddProductActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        this.activity.onClickProductLocation();
    }
}
