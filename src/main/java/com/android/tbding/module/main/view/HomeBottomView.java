package com.android.tbding.module.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.android.tbding.R;

import core.shared.app.Styleables;

/**
 * APP 主页底部导航按钮
 */
public class HomeBottomView extends LinearLayout {
    public ImageView ivImage;
    public TextView tvTitle;

    public int titleRes;
    public int normalColorRes;
    public int selectedColorRes;
    public int normalIconRes;
    public int selectedIconRes;

    public HomeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.HomeBottomView);
        titleRes = array.getResourceId(0, R.string.app_name);
        normalColorRes = array.getResourceId(2, R.color._828282);
        selectedColorRes = array.getResourceId(4, R.color._828282);
        normalIconRes = array.getResourceId(1, R.drawable.icon_tab_mine_normal);
        // Attribute indexes do not follow field order: 1 and 3 are icons, 2 and 4 are colours.
        // Without index 4, both colours default to _828282, so selecting changes only the icon.
        selectedIconRes = array.getResourceId(3, R.drawable.icon_tab_mine_press);
        // All reads must happen before recycle; initView runs after it so the resource fields are
        // already set.
        array.recycle();
        initView();
    }

    /**
     * 初始化界面
     */
    public final void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        View.inflate(getContext(), R.layout.layout_item_bottom_view, this);
        // Must follow the inflate above, because ivImage and tvTitle are found among the children
        // it just added to this view.
        ButterKnife.bind(this);
        ivImage.setImageResource(normalIconRes);
        // The title colour starts from normalColorRes, so a view built from XML always begins in
        // the unselected look.
        tvTitle.setTextColor(ContextCompat.a(getContext(), normalColorRes));
        tvTitle.setText(titleRes);
    }

    /**
     * 设置选中状态
     */
    public void setSelectedState(boolean select) {
        // Swaps only the icon and the title colour; the title text stays as set in initView.
        ivImage.setImageResource(select ? selectedIconRes : normalIconRes);
        tvTitle.setTextColor(ContextCompat.a(getContext(), select ? selectedColorRes : normalColorRes));
    }
}
