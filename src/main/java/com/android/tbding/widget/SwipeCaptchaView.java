/*
 * The image is stretched to the view. regenerateCaptcha picks the gap and copies the matching
 * patch into pieceBitmap. onDraw paints the dark gap, then the piece at swipeValue with a white
 * outline, and while animating a light band at sweepValue. The host feeds drag positions through
 * setCurrentSwipeValue and calls finishSwipe on release. Static accessors let callback objects
 * read the listener and set animating, dragging, pastHalf and sweepValue, and resetSwipe or
 * resetCaptcha put the piece back for another try.
 */
package com.android.tbding.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.velbetix.CaptchaRefreshTask;
import app.velbetix.SwipeFailureListener;
import app.velbetix.SwipeSuccessListener;
import app.velbetix.SwipeThresholdListener;
import app.velbetix.SwipeValueListener;

import java.util.Random;

/**
 * Puzzle-slide captcha: a piece cut out of the image at a random place (the gap) is drawn at the
 * left and moved by setCurrentSwipeValue; finishSwipe checks whether it was dropped on the gap.
 * A fit plays a light sweep and then reports success; a miss blinks the piece and reports failure.
 */
public class SwipeCaptchaView extends ImageView {

    public static final String TAG = "SwipeCaptchaView";

    /**
     * Receives the outcome of a drop once its animation has ended.
     */
    public interface OnSwipeListener {
        void onSwipeSuccess(SwipeCaptchaView swipeCaptchaView);

        void onSwipeFailure(SwipeCaptchaView swipeCaptchaView);
    }

    /**
     * While this is null, finishSwipe returns at once: no check, no animation.
     */
    public OnSwipeListener swipeListener;

    /** Side of the piece's square, px. */
    public int captchaSize;
    /** Radius of the piece's round tab on its right side, px. */
    public int tabRadius;
    /** Top-left corner of the gap: the piece fits when it is dragged to captchaX. */
    public int captchaX;
    /**
     * Top edge of the gap. The piece is drawn at this same y, so only its x has to be matched.
     */
    public int captchaY;
    /** A drop closer than this to captchaX counts as a fit, px. */
    public int matchDeviation;
    /** How far the piece has been dragged, px (the SeekBar progress). */
    public int swipeValue;

    /**
     * Set by setCurrentSwipeValue and cleared by resetSwipe.
     */
    public boolean dragging;
    /** The success sweep is running. */
    public boolean animating;
    /** Second half of a fail blink: the piece is hidden. */
    public boolean pastHalf;
    /** Offset of the success sweep, px. */
    public int sweepValue;

    /**
     * Outline of the piece at the origin: the square plus a circle centred on its right edge.
     * onDraw translates the same path to the gap and to the piece.
     */
    public Path piecePath;
    /**
     * Patch of the stretched image under the gap, pieceWidth by size px. It stays null until
     * regenerateCaptcha runs with a laid-out view and an image.
     */
    public Bitmap pieceBitmap;
    public Paint gapPaint;
    public Paint borderPaint;
    public Paint sweepPaint;
    public Random random = new Random();

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // For example, at density 2 this gives captchaSize 96 px, tabRadius 16 px, matchDeviation
        // 8 px and a 4 px border.
        float density = getResources().getDisplayMetrics().density;
        captchaSize = (int) (48 * density);
        tabRadius = captchaSize / 6;
        matchDeviation = (int) (4 * density);
        // FIT_XY makes the displayed image exactly the stretch that regenerateCaptcha reproduces
        // with createScaledBitmap, so the piece matches what is shown under the gap.
        setScaleType(ScaleType.FIT_XY);

        gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gapPaint.setColor(0x99000000);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        sweepPaint = new Paint();
        sweepPaint.setColor(0x66FFFFFF);
    }

    public void setCaptchaListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // post queues the task on the view's message queue, so it runs after this size change is
        // done and getWidth and getHeight already return the new size.
        post(new CaptchaRefreshTask(this));
    }

    /**
     * Puts the gap at a new random place (in the right two thirds) and cuts the piece from the image
     * as it is shown (stretched to the view).
     */
    public void regenerateCaptcha() {
        int w = getWidth();
        int h = getHeight();
        Drawable drawable = getDrawable();
        // Before layout, or without an image, there is nothing to cut, and any earlier piece and
        // gap stay as they were.
        if (w <= 0 || h <= 0 || drawable == null) {
            return;
        }
        // Worked example: w 720, h 300, captchaSize 96 gives size 96, tabRadius 16, pieceWidth
        // 112, minX max(240, 112) = 240, maxX max(240, 592) = 592, so captchaX falls in 240..592.
        // captchaY is 16 + nextInt(172), which falls in 16..187.
        int size = Math.min(captchaSize, h / 2);
        tabRadius = size / 6;
        int pieceWidth = size + tabRadius;
        int minX = Math.max(w / 3, pieceWidth);
        // On a narrow view w - pieceWidth - tabRadius can fall below minX, and the max then pins
        // the gap to minX instead of giving nextInt a non-positive bound.
        int maxX = Math.max(minX, w - pieceWidth - tabRadius);
        captchaX = minX + random.nextInt(maxX - minX + 1);
        // max(1, …) keeps nextInt's bound positive when the view is too short for the piece and
        // its margins.
        captchaY = tabRadius + random.nextInt(Math.max(1, h - size - 2 * tabRadius));

        piecePath = new Path();
        piecePath.addRect(0, 0, size, size, Path.Direction.CW);
        piecePath.addCircle(size, size / 2f, tabRadius, Path.Direction.CW);

        // Cutting from a copy scaled to the view's own size makes view coordinates and bitmap
        // coordinates the same, so -captchaX, -captchaY lands the gap's pixels at the bitmap
        // origin.
        Bitmap shown = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), w, h, true);
        pieceBitmap = Bitmap.createBitmap(pieceWidth, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pieceBitmap);
        // Clipping to the path leaves everything outside the square and the tab transparent. The
        // tab reaches x = size + tabRadius, which is exactly the bitmap's width.
        canvas.clipPath(piecePath);
        canvas.drawBitmap(shown, -captchaX, -captchaY, null);
        invalidate();
    }

    /**
     * A new gap, and the piece back at the start.
     */
    public void resetCaptcha() {
        regenerateCaptcha();
        resetSwipe();
    }

    public void resetSwipe() {
        swipeValue = 0;
        dragging = false;
        pastHalf = false;
        animating = false;
        invalidate();
    }

    public int getMaxSwipeValue() {
        // Before the first piece exists, the width is estimated from captchaSize and tabRadius.
        // For example, a 720 px view with a 112 px piece gives 608, the last x at which the whole
        // piece stays inside the view.
        int pieceWidth = pieceBitmap != null ? pieceBitmap.getWidth() : captchaSize + tabRadius;
        return Math.max(0, getWidth() - pieceWidth);
    }

    public void setCurrentSwipeValue(int value) {
        // Only the upper end is clamped; negative values pass through unchanged.
        swipeValue = Math.min(value, getMaxSwipeValue());
        dragging = true;
        invalidate();
    }

    /**
     * Called when the finger is lifted: checks the drop against the gap and animates the outcome;
     * the listener hears it when the animation ends.
     */
    public void finishSwipe() {
        // A release while animating is set is ignored, so the outcome cannot be started twice
        // before a reset.
        if (swipeListener == null || animating) {
            return;
        }
        // Fit test example: with captchaX 300 and matchDeviation 8, drops at 293..307 succeed, and
        // 292 or 308 fail.
        if (Math.abs(swipeValue - captchaX) < matchDeviation) {
            // The sweep runs from 0 to width + captchaSize because the band is captchaSize wide
            // and ends at sweepValue. It therefore enters at the left edge and has fully left the
            // right edge when the sweep ends.
            ValueAnimator success = ValueAnimator.ofInt(0, getWidth() + captchaSize);
            success.setDuration(500);
            success.addUpdateListener(new SwipeValueListener(this));
            success.addListener(new SwipeSuccessListener(this));
            success.start();
        } else {
            // REVERSE with 3 repeats gives four 100 ms passes, 0→1→0→1→0, about 400 ms in all.
            ValueAnimator failure = ValueAnimator.ofFloat(0, 1);
            failure.setDuration(100);
            failure.setRepeatCount(3);
            failure.setRepeatMode(ValueAnimator.REVERSE);
            failure.addUpdateListener(new SwipeThresholdListener(this));
            failure.addListener(new SwipeFailureListener(this));
            failure.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until a piece has been cut, only the image is drawn.
        if (piecePath == null || pieceBitmap == null) {
            return;
        }
        // The gap is always drawn, and the piece is painted after it so that it covers the gap
        // when aligned.
        canvas.save();
        canvas.translate(captchaX, captchaY);
        canvas.drawPath(piecePath, gapPaint);
        canvas.restore();
        // While pastHalf is set, the piece and its outline are skipped and only the gap shows,
        // which produces the blink.
        if (!pastHalf) {
            canvas.drawBitmap(pieceBitmap, swipeValue, captchaY, null);
            canvas.save();
            canvas.translate(swipeValue, captchaY);
            canvas.drawPath(piecePath, borderPaint);
            canvas.restore();
        }
        // The band is drawn last, so it passes over both the image and the piece.
        if (animating) {
            canvas.drawRect(sweepValue - captchaSize, 0, sweepValue, getHeight(), sweepPaint);
        }
    }

    /**
     * These static accessors take the view as an argument, giving callback objects the listener
     * and letting them change the drawing state.
     */
    public static OnSwipeListener getSwipeListener(SwipeCaptchaView view) {
        return view.swipeListener;
    }

    public static void setAnimating(SwipeCaptchaView view, boolean animating) {
        view.animating = animating;
    }

    public static void setDragging(SwipeCaptchaView view, boolean dragging) {
        view.dragging = dragging;
    }

    public static void setPastHalf(SwipeCaptchaView view, boolean pastHalf) {
        view.pastHalf = pastHalf;
    }

    public static void applySweepValue(SwipeCaptchaView view, int value) {
        view.sweepValue = value;
    }
}
