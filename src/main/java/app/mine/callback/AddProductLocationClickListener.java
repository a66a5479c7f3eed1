/*
 * Sends a click from the add-product screen to AddProductActivity.onClickProductLocation. Because
 * it extends ButterKnife's DebouncingOnClickListener, clicks that arrive in quick succession are
 * collapsed, so only doClick ever reaches the activity.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.AddProductActivity;
import com.android.tbding.module.mine.activity.AddProductActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AddProductLocationClickListener extends DebouncingOnClickListener {

    public final AddProductActivity_ViewBinding binding;
    public final AddProductActivity activity;

    public AddProductLocationClickListener(AddProductActivity_ViewBinding binding, AddProductActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClickProductLocation();
    }
}
