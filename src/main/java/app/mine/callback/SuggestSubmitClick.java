/*
 * Validates the feedback form and starts submission.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.SuggestActivity;

import app.common.util.ToastUtils;

public class SuggestSubmitClick implements View.OnClickListener {
    public final SuggestActivity activity;

    public SuggestSubmitClick(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    @Override
    public void onClick(View v) {
        // All four values are trimmed, so input made only of whitespace counts as empty.
        String style = activity.tv_sel_suggest_style.getText().toString().trim();
        String title = activity.et_suggest_title.getText().toString().trim();
        String desc = activity.et_suggest_desc.getText().toString().trim();
        String contact = activity.et_contact.getText().toString().trim();
        // The checks run in the order type, title, details, contact, and only the first empty
        // field is reported. For example, a chosen type with a blank title toasts "title cannot be
        // empty" and sends nothing.
        if (style.isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "类型不能为空");
        } else if (title.isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "标题不能为空");
        } else if (desc.isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "详情不能为空");
        } else if (contact.isEmpty()) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "联系方式不能为空");
        } else {
            // Progress is shown before postSuggest, and SuggestSubmitCallback hides it on both
            // response and error.
            SuggestActivity.setProgressVisible(activity, true);
            activity.postSuggest(style, title, desc, contact);
        }
    }
}
