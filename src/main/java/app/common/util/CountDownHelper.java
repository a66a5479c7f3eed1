/*
 * Countdown timer base that records when a countdown began and sets ready to false as it starts.
 * Subclasses supply the tick and finish callbacks that CountDownTimer leaves abstract.
 */
package app.common.util;

import android.os.CountDownTimer;

/**
 * Base of the app's countdowns (SMS resend buttons).
 */
public abstract class CountDownHelper extends CountDownTimer {

    /**
     * True until the countdown is started; a finished timer is replaced by a new one.
     */
    public boolean ready = true;

    /**
     * When the code was sent, so a recreated screen can resume the countdown.
     */
    public long startTime;

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void startCountDown(boolean resetStartTime) {
        // Passing false keeps the earlier startTime instead of taking the current clock.
        if (resetStartTime) {
            startTime = System.currentTimeMillis();
        }
        ready = false;
        start();
    }
}
