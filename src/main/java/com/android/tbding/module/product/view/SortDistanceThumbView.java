/*
 * Draws a row of distance labels, each matched by index to a value in distances, where index 0
 * holds -1. The constructor sizes textWidths and positions to labels.length and then calls init.
 * init measures each label with the paint and spreads the labels across the screen width with an
 * equal gap between them. onDraw only replays those precomputed positions, and indexOfDistance and
 * getDistance convert between a distance value and a label index.
 */
package com.android.tbding.module.product.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.tbding.R;

import app.common.util.ScreenUtils;

/**
 * 距离适配View。
 */
public class SortDistanceThumbView extends View {
    /**
     * 画笔
     */
    public Paint paint;
    /**
     * 距离支持区域
     */
    public int[] distances = {-1, 1, 3, 5, 10, 20, 30};
    /**
     * 对应距离的文字描述。
     */
    public String[] labels = {"附近", "1km", "3km", "5km", "10km", "20km", "30km"};
    /**
     * 文字高度
     */
    public int textHeight;
    /**
     * 文字宽度
     */
    public int[] textWidths;
    /**
     * 每个文字应该位于的坐标
     */
    public int[] positions;

    public SortDistanceThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both arrays must exist before init runs, because init writes into each of them.
        textWidths = new int[labels.length];
        positions = new int[labels.length];
        // 初始化。
        init();
    }

    /**
     * Any negative value, or any value not found in distances, gives 0; for example 5 gives 3 and
     * 7 gives 0.
     */
    public int indexOfDistance(int distance) {
        if (distance < 0) {
            return 0;
        }
        for (int i = 0; i < distances.length; i++) {
            if (distance == distances[i]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 初始化距离支持。
     */
    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color._FFA50E));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_12));
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect();
        // 可用于排列文字的总宽度。
        int textAreaWith = ScreenUtils.getScreenWidth() - getPaddingStart() - getPaddingEnd();
        // 计算文字区域宽度。
        for (int i = 0; i < labels.length; i++) {
            paint.getTextBounds(labels[i], 0, labels[i].length(), rect);
            textWidths[i] = rect.width();
            // Only the last label's height survives the loop, and onDraw uses it as the baseline y
            // for every label.
            textHeight = rect.height();
            textAreaWith -= rect.width();
        }
        // Spreads the leftover width over the gaps between labels; with 7 labels there are 6 gaps,
        // so 600 px left over gives 100 px each. Integer division leaves any remainder at the
        // right edge, and the width comes from the screen rather than the view's measured size.
        int averagePadding = textAreaWith / (labels.length - 1);
        int xPosition;
        for (int i = 0; i < labels.length; i++) {
            if (i == 0) {
                xPosition = getPaddingStart();
            } else {
                // 上一个文字的Position + width + 平均间距
                xPosition = positions[i - 1] + textWidths[i - 1] + averagePadding;
            }
            positions[i] = xPosition;
        }
    }

    /**
     * 获取距离支持。
     */
    public int getDistance(int currentIndex) {
        // Indices outside 0 to labels.length - 1 return -1, the same value stored at index 0.
        if (currentIndex >= labels.length || currentIndex < 0) {
            return -1;
        }
        return distances[currentIndex];
    }

    /**
     * 获取距离数量。
     */
    public int getDistanceCount() {
        return labels.length;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < labels.length; i++) {
            canvas.drawText(labels[i], positions[i], textHeight, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
