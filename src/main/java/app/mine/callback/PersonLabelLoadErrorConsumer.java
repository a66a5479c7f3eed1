package app.mine.callback;

import com.android.tbding.module.mine.activity.PersonLabelSelectActivity;

import app.common.util.ToastUtils;

import g.a.d.d_2;

/**
 * Shows the same message as a failed load response.
 */
public final class PersonLabelLoadErrorConsumer<T> implements d_2<Throwable> {
    public final PersonLabelSelectActivity activity;

    public PersonLabelLoadErrorConsumer(PersonLabelSelectActivity personLabelSelectActivity) {
        this.activity = personLabelSelectActivity;
    }

    @Override
    public final void accept(Throwable it) {
        ToastUtils.showShortToast(this.activity, "加载标签失败!");
    }
}
