/*
 * Comment watcher that rewrites tv_comment_nums after every change from the full new length, so
 * pastes and bulk deletes still count correctly. Unlike the complaint counter, it shows characters
 * used, not characters left.
 */
package app.mine.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.mine.activity.OrderCommentActivity;

/**
 * Shows the comment length against the 200 characters the input allows, e.g. "42/200".
 */
public class OrderCommentTextWatcher implements TextWatcher {
    public final OrderCommentActivity activity;

    public OrderCommentTextWatcher(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.tv_comment_nums.setText(s.length() + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
