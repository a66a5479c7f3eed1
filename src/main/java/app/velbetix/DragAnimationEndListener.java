/*
 * When its animation ends, waits 500 ms and then runs VelbeTixResultTask, which acts on the
 * dialog's stored verification result.
 */
package app.velbetix;

import android.os.Handler;
import android.view.animation.Animation;

import com.android.tbding.widget.VelbeTixDialog;

public class DragAnimationEndListener implements Animation.AnimationListener {

    public final VelbeTixDialog dialog;

    public DragAnimationEndListener(VelbeTixDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * new Handler() binds to the Looper of the thread running this callback, which is the UI
     * thread for view animations.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        //延迟500ms后处理验证结果
        new Handler().postDelayed(new VelbeTixResultTask(this), 500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
