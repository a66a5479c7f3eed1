/*
 * Error path of the label save request. It hides the loading dialog and toasts a fixed
 * update-failure message, leaving the picker open.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.PersonLabelSelectActivity;

import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class PersonLabelSaveErrorConsumer<T> implements Consumer<Throwable> {
    public final PersonLabelSelectActivity activity;

    public PersonLabelSaveErrorConsumer(PersonLabelSelectActivity personLabelSelectActivity) {
        this.activity = personLabelSelectActivity;
    }

    @Override
    public final void accept(Throwable it) {
        LoadingDialog.dismissLoading();
        ToastUtils.showShortToast(this.activity, "更新失败");
    }
}
