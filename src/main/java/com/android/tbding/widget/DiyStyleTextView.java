/*
 * A text view that styles regex matches in any text set on it. Matches of pattern get a colored,
 * optionally underlined clickable span. Matches of imagePattern get the image bitmap drawn over
 * them plus the same clickable span. Because setText is overridden to run applySpans, the patterns
 * must be assigned before the text is set, and changing them later does not restyle text already
 * shown. A tap on a styled span passes the matched substring to listener. The starts and matches
 * lists are scratch storage, cleared and refilled on each pass.
 */
package com.android.tbding.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 按正则匹配设置可点击样式的文本控件
 */
public class DiyStyleTextView extends AppCompatTextView {
    // 存储匹配到的字符子串起始点
    public List<Integer> starts = new ArrayList<>();
    // 存储匹配到的字符子串
    public List<String> matches = new ArrayList<>();

    /**
     * Drawn by a new ImageSpan over each imagePattern match when applySpans runs.
     */
    public Bitmap image;
    /**
     * A null or empty value skips the image pass.
     */
    public String imagePattern;
    /**
     * A null or empty value skips the click-style pass; setPatternColor sets this field.
     */
    public String pattern;
    /**
     * Read by every ClickSpan each time it is drawn.
     */
    public boolean underline = false;
    // 匹配文字的颜色
    public int color;

    public DiyStyleTextView(Context context) {
        super(context);
    }

    public DiyStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置匹配字符串
     *
     * @param pattern
     */
    public DiyStyleTextView setPatternColor(String pattern, int color) {
        // Without LinkMovementMethod, touches never reach ClickableSpan.onClick.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.pattern = pattern;
        this.color = color;

        // Returns this so calls can be chained; the currently shown text is not restyled.
        return this;
    }

    /**
     * May stay null, in which case clicks do nothing.
     */
    public OnTextClickListener listener;

    public interface OnTextClickListener {
        void onTextClick(String text);
    }

    /**
     * 为匹配到的子串添加点击及图片样式
     * @param str 原始文字
     * @param apply 是否真实设置文字
     * @return
     */
    public CharSequence applySpans(CharSequence str, boolean apply) {
        // Null or empty text is returned unchanged, and set only when apply is true.
        if (TextUtils.isEmpty(str)) {
            if (apply) {
                super.setText(str);
            }
            return str;
        }
        // 传过来的字符串是不可修改的，所以要传给可修改内容的容器中
        SpannableStringBuilder ss = new SpannableStringBuilder(str);
        // Example: with pattern "\d+", the text "ab12cd345" matches "12" and "345" at starts 2 and
        // 6, giving spans [2,4) and [6,9).
        if (!TextUtils.isEmpty(pattern)) {
            starts.clear();
            matches.clear();

            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(str);
            while (m.find()) {
                // 获取匹配到的具体字符
                matches.add(m.group());
                starts.add(m.start());
            }

            for (int i = 0; i < starts.size(); i++) {
                int start = starts.get(i).intValue();
                String text = matches.get(i);

                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
                ss.setSpan(new ClickSpan(text), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (!TextUtils.isEmpty(imagePattern)) {
            // The lists are cleared again here, so when both patterns are set they end up holding
            // only the image matches.
            starts.clear();
            matches.clear();

            Pattern p = Pattern.compile(imagePattern);
            Matcher m = p.matcher(str);
            while (m.find()) {
                matches.add(m.group());
                starts.add(m.start());
            }

            for (int i = 0; i < starts.size(); i++) {
                int start = starts.get(i).intValue();
                String text = matches.get(i);
                // The image replaces the matched characters visually, and the added ClickSpan
                // keeps that area tappable.
                ss.setSpan(new ImageSpan(image), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ClickSpan(text), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (apply) {
            super.setText(ss);
        }
        return ss;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // applySpans is called with apply false because this super call already sets the styled
        // result.
        super.setText(applySpans(text, false), type);
    }

    private class ClickSpan extends ClickableSpan {
        public String text;

        public ClickSpan(String text) {
            this.text = text;
        }

        /**
         * 点击事件回调方法
         *
         * @param widget
         */
        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onTextClick(text);
            }
        }

        /**
         * 可以对TextPaint进行一些设置的方法
         *
         * @param ds
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Colors come from the enclosing view's fields at draw time, not from when the span
            // was created.
            ds.setColor(color);
            ds.setUnderlineText(underline);
        }
    }
}
