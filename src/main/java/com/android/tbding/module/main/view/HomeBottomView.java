/*
 * A bottom-navigation tab that shows an icon above a title and switches both between a normal look
 * and a selected look. The constructor reads the tab's title, colours and icons from XML
 * attributes. initView then inflates the child layout, binds ivImage and tvTitle through
 * HomeBottomView_ViewBinding and shows the normal state. After that, setSelectedState switches the
 * icon and text colour between the stored resource ids.
 */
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

/**
 * APP 主页底部导航按钮
 */
public class HomeBottomView extends LinearLayout {
    public ImageView ivImage;
    public TextView tvTitle;

    /**
     * These fields hold resource ids, not resolved values, and each one falls back to a default
     * when its XML attribute is absent.
     */
    public int titleRes;
    public int normalColorRes;
    public int selectedColorRes;
    public int normalIconRes;
    public int selectedIconRes;

    public HomeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomView);
        titleRes = array.getResourceId(R.styleable.HomeBottomView_tabTitle, R.string.app_name);
        normalColorRes = array.getResourceId(R.styleable.HomeBottomView_tabNormalColor, R.color._828282);
        selectedColorRes = array.getResourceId(R.styleable.HomeBottomView_tabSelectedColor, R.color._828282);
        normalIconRes = array.getResourceId(R.styleable.HomeBottomView_tabNormalIcon, R.drawable.icon_tab_mine_normal);
        // Without tabSelectedColor, both colours default to _828282, so selecting changes only the
        // icon.
        selectedIconRes = array.getResourceId(R.styleable.HomeBottomView_tabSelectedIcon, R.drawable.icon_tab_mine_press);
        // The TypedArray is recycled before initView runs, because initView only needs the ids
        // already copied into the fields.
        array.recycle();
        initView();
    }

    /**
     * 初始化界面
     */
    public final void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflation must come before ButterKnife.bind, since the bind looks up iv_image and
        // tv_title among the inflated children.
        View.inflate(getContext(), R.layout.layout_item_bottom_view, this);
        ButterKnife.bind(this);
        ivImage.setImageResource(normalIconRes);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), normalColorRes));
        tvTitle.setText(titleRes);
    }

    /**
     * 设置选中状态
     */
    public void setSelectedState(boolean select) {
        ivImage.setImageResource(select ? selectedIconRes : normalIconRes);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), select ? selectedColorRes : normalColorRes));
    }
}
