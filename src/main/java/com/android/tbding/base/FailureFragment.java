/*
 * Shows the failure-state layout and can replace its image and text with resource ids passed in
 * the arguments under extra_fail_icon and extra_fail_text. An id of 0 or a missing key keeps the
 * layout's own image or text.
 */
package com.android.tbding.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.tbding.R;

import app.lifecycle.BaseFragment;

public class FailureFragment extends BaseFragment {

    @BindView(R.id.iv_image)
    public ImageView ivImage;

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @Override
    public void onInflateContent(LayoutInflater inflater) {
        hideTitleDivider();
        inflateContentLayout(R.layout.layout_state_failure);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            int icon = getArguments().getInt("extra_fail_icon", 0);
            if (icon != 0) {
                ivImage.setImageResource(icon);
            }

            int text = getArguments().getInt("extra_fail_text", 0);
            if (text != 0) {
                // text holds a string resource id, which setText(int) resolves to the resource's
                // text.
                tvContent.setText(text);
            }
        }
    }
}
