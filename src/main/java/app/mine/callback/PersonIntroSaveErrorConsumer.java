/*
 * Error path of the intro save request. It hides the loading dialog and toasts a fixed failure
 * message, without using the throwable's details.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.PersonIntroEditActivity;

import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class PersonIntroSaveErrorConsumer<T> implements Consumer<Throwable> {
    public final PersonIntroEditActivity activity;

    public PersonIntroSaveErrorConsumer(PersonIntroEditActivity personIntroEditActivity) {
        this.activity = personIntroEditActivity;
    }

    @Override
    public final void accept(Throwable it) {
        // The dialog is dismissed first so that a failed request does not leave the loading
        // indicator on screen.
        LoadingDialog.dismissLoading();
        ToastUtils.showShortToast(this.activity, "修改失败");
    }
}
