/*
 * Header bar that inflates layout_header into itself and fills its left, centre and right areas on
 * demand, inflating a ViewStub the first time a setter needs it. leftStub and rightStub record
 * that the left or right stub has already been inflated, so later setters skip inflation and look
 * up the inflated views by id. Clicks on the left image, title text, right image and right text go
 * to the PageStateListener as onPrepare, onRefresh, onLoad and onRelease; with no listener set,
 * those clicks do nothing. A search view can be added between the left and right areas once the
 * left area exists.
 */
package com.android.tbding.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tbding.R;

import app.lifecycle.LifecycleBound;
import app.lifecycle.PageStateListener;

public class TitleView extends RelativeLayout implements LifecycleBound {
    //头部布局
    public View rootView;
    //左布局
    public View leftStub;
    //右布局
    public View rightStub;
    //搜索框布局
    public View searchView;
    public PageStateListener listener;

    /**
     * Because the header is inflated into this view, rootView is this view itself, and every later
     * lookup searches the header's children.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header, this);
    }

    /**
     * GONE also frees the space the header took in its parent's layout.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 设置左侧图标
     *
     * @param drawable 图标
     */
    public void setTitleLeftImageBtn(Drawable drawable) {
        // leftStub is non-null only after the left stub has been inflated, so the cast here only
        // ever runs on the still-uninflated ViewStub.
        if (leftStub == null) {
            leftStub = rootView.findViewById(R.id.title_left_stub);
            ((ViewStub) leftStub).setLayoutResource(R.layout.layout_left_view);
            ((ViewStub) leftStub).inflate();
        }

        ImageButton imgBtn = rootView.findViewById(R.id.title_left_image);
        // Visibility flips on every call: a visible button becomes GONE and a hidden one becomes
        // visible, so two calls bring it back to where it started.
        imgBtn.setVisibility(imgBtn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        imgBtn.setImageDrawable(drawable);
        imgBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPrepare();
            }
        });
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // After inflation the stub id no longer finds a ViewStub, so this instanceof check lets
        // the method run more than once without inflating again. setTitleColor relies on the same
        // check.
        View v = rootView.findViewById(R.id.title_center_stub);
        if (v instanceof ViewStub) {
            ((ViewStub) v).setLayoutResource(R.layout.layout_center_text);
            ((ViewStub) v).inflate();
        }
        TextView textView = rootView.findViewById(R.id.title_text);
        textView.setText(title);
        textView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    /**
     * 设置标题颜色
     *
     * @param color 标题颜色
     */
    public void setTitleColor(int color) {
        View v = rootView.findViewById(R.id.title_center_stub);
        if (v instanceof ViewStub) {
            ((ViewStub) v).setLayoutResource(R.layout.layout_center_text);
            ((ViewStub) v).inflate();
        }
        TextView textView = rootView.findViewById(R.id.title_text);
        // color is a color value, not a resource id.
        textView.setTextColor(color);
    }

    /**
     * 设置右边按钮图标
     *
     * @param drawable 图标
     */
    public void setTitleRightImageBtn(Drawable drawable) {
        // rightStub is shared by every right-side setter, so whichever runs first inflates
        // layout_right_view and the others reuse it.
        if (rightStub == null) {
            rightStub = rootView.findViewById(R.id.title_right_stub);
            ((ViewStub) rightStub).setLayoutResource(R.layout.layout_right_view);
            ((ViewStub) rightStub).inflate();
        }

        ImageButton imgBtn = rootView.findViewById(R.id.title_right_image);
        imgBtn.setImageDrawable(drawable);
        imgBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLoad();
            }
        });
    }

    public void setTitleRight1ImageBtn(Drawable drawable) {
        View v = rootView.findViewById(R.id.title_right_stub);
        if (v instanceof ViewStub) {
            // Records the stub here so that the right-side setters which test rightStub do not try
            // to inflate it a second time.
            rightStub = v;
            ((ViewStub) v).setLayoutResource(R.layout.layout_right_view);
            ((ViewStub) v).inflate();
        }

        // Sets only the image; this second right button gets no click listener here.
        ImageButton imgBtn = rootView.findViewById(R.id.title_right_image1);
        imgBtn.setImageDrawable(drawable);
    }

    /**
     * 显示左侧文字，并在其右侧设置图标
     *
     * @param drawable 图标
     */
    public void setTitleLeftRightImage(Drawable drawable) {
        if (leftStub == null) {
            leftStub = rootView.findViewById(R.id.title_left_stub);
            ((ViewStub) leftStub).setLayoutResource(R.layout.layout_left_view);
            ((ViewStub) leftStub).inflate();
        }
        // The left text is made visible even when drawable is null, and in that case its compound
        // drawables are left as they were.
        TextView text = rootView.findViewById(R.id.title_left_text);
        text.setVisibility(VISIBLE);
        if (drawable != null) {
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    public void setTitleRightText(String title) {
        if (rightStub == null) {
            rightStub = rootView.findViewById(R.id.title_right_stub);
            ((ViewStub) rightStub).setLayoutResource(R.layout.layout_right_view);
            ((ViewStub) rightStub).inflate();
        }
        // An empty title leaves the right text and its click listener unchanged, though the stub
        // has still been inflated.
        if (!TextUtils.isEmpty(title)) {
            TextView text = rootView.findViewById(R.id.title_right_text);
            text.setText(title);
            text.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onRelease();
                }
            });
        }
    }

    /**
     * 设置右边按钮图文
     */
    public void setRightTextStyle(String text, int textColor, int textSize) {
        if (rightStub == null) {
            rightStub = rootView.findViewById(R.id.title_right_stub);
            ((ViewStub) rightStub).setLayoutResource(R.layout.layout_right_view);
            ((ViewStub) rightStub).inflate();
        }
        if (!TextUtils.isEmpty(text)) {
            TextView view = rootView.findViewById(R.id.title_right_text);
            view.setText(text);
            // A color of 0, or a size of 0 or less, keeps the layout's value. A size of 42 is
            // applied as 42 pixels, not as scaled units.
            if (textColor != 0) {
                view.setTextColor(textColor);
            }
            if (textSize > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRelease();
                }
            });
        }
    }

    /**
     * 设置标题背景
     *
     * @param color 背景色
     */
    public void setTitleBackground(int color) {
        setBackgroundColor(color);
    }

    /**
     * 获取搜索框布局
     */
    public View getSearchView() {
        return searchView;
    }

    public void setListener(PageStateListener l) {
        listener = l;
    }

    /**
     * 创建搜索框状态
     *
     * @param resId 布局 ID
     */
    @SuppressLint("InflateParams")
    public void setSearchTitle(int resId) {
        // Does nothing until a left-side setter has inflated the left stub.
        if (leftStub != null) {
            rootView.findViewById(R.id.title_left_view).setId(R.id.title_left_view);
            View rightView = rootView.findViewById(R.id.title_right_view);
            if (rightView != null) {
                rightView.setId(R.id.title_right_view);
            }

            searchView = LayoutInflater.from(this.getContext()).inflate(resId, null);
            // The search view was inflated without a parent, so its layout comes only from these
            // params. RIGHT_OF and LEFT_OF place it in the space between the left and right views.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.title_left_view);
            params.addRule(RelativeLayout.LEFT_OF, R.id.title_right_view);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(searchView, params);
        }
    }
}
