package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.AddProductActivity;
import com.android.tbding.module.mine.activity.AddProductActivity_ViewBinding;

import d.a.b_2;

/**
 * 点击事件
 */
public class AddProductTypeClickListener extends b_2 {

    /**
     * Click handler for the product type field that forwards to AddProductActivity.onClickSelType.
     */
    public final AddProductActivity_ViewBinding binding;
    public final AddProductActivity activity;


    public AddProductTypeClickListener(AddProductActivity_ViewBinding binding, AddProductActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        this.activity.onClickSelType();
    }
}
