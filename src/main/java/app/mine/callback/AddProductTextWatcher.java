/*
 * Watches the product description field and, on every change, recomputes whether it holds emoji
 * and how many of 500 characters remain. AddProductActivityTask reads the descHasEmoji flag set
 * here before it submits.
 */
package app.mine.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.AddProductActivity;

public class AddProductTextWatcher implements TextWatcher {
    public final AddProductActivity activity;

    public AddProductTextWatcher(AddProductActivity addProductActivity) {
        activity = addProductActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String textVal = s.toString();
        //检查是否有表情
        if (activity.containsEmoji(textVal)) {
            // The toast repeats on each edit while emoji are present.
            Toast.makeText(TbdApplication.getContext(), "产品详情不支持表情符号", Toast.LENGTH_SHORT).show();
            activity.descHasEmoji = true;
        } else {
            activity.descHasEmoji = false;
        }

        // The counter is 500 minus the current length, so 120 characters show "380/500" and 510
        // would show "-10/500".
        int left = 500 - textVal.length();
        activity.tv_desc_left_nums.setText(left + "/500");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
