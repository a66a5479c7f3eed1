/*
 * Runnable that calls regenerateCaptcha on the given captcha view whenever it is run.
 */
package app.velbetix;

import com.android.tbding.widget.SwipeCaptchaView;

public class CaptchaRefreshTask implements Runnable {

    public final SwipeCaptchaView view;

    public CaptchaRefreshTask(SwipeCaptchaView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.regenerateCaptcha();
    }
}
