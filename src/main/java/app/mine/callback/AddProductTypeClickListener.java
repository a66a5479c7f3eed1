/*
 * Sends a debounced click to AddProductActivity.onClickSelType. The base class drops clicks that
 * arrive in quick succession, so a fast double tap runs onClickSelType once instead of twice.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.AddProductActivity;
import com.android.tbding.module.mine.activity.AddProductActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击事件
 */
public class AddProductTypeClickListener extends DebouncingOnClickListener {

    public final AddProductActivity_ViewBinding binding;
    public final AddProductActivity activity;


    public AddProductTypeClickListener(AddProductActivity_ViewBinding binding, AddProductActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClickSelType();
    }
}
