/*
 * Error path of the label load request. It dismisses the loading dialog and shows the same fixed
 * load-failure toast as a non-zero response code.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.PersonLabelSelectActivity;

import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class PersonLabelLoadErrorConsumer<T> implements Consumer<Throwable> {
    public final PersonLabelSelectActivity activity;

    public PersonLabelLoadErrorConsumer(PersonLabelSelectActivity personLabelSelectActivity) {
        this.activity = personLabelSelectActivity;
    }

    @Override
    public final void accept(Throwable it) {
        LoadingDialog.dismissLoading();
        ToastUtils.showShortToast(this.activity, "加载标签失败!");
    }
}
