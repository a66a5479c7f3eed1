/*
 * Handles the label list response for the label picker. It always dismisses the loading dialog. On
 * code 0 it passes the list to onLabelsLoaded, and otherwise it shows a fixed load-failure toast
 * instead of the server message.
 */
package app.mine.callback;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.activity.PersonLabelSelectActivity;

import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class PersonLabelLoadConsumer<T> implements Consumer<Response<List<String>>> {
    public final PersonLabelSelectActivity activity;

    public PersonLabelLoadConsumer(PersonLabelSelectActivity personLabelSelectActivity) {
        this.activity = personLabelSelectActivity;
    }

    @Override
    public final void accept(Response<List<String>> it) {
        LoadingDialog.dismissLoading();
        if (it.getCode() == 0) {
            PersonLabelSelectActivity personLabelSelectActivity = this.activity;
            Object data = it.getData();
            // The data is passed on through a raw List cast, so a null payload reaches
            // onLabelsLoaded as null.
            PersonLabelSelectActivity.onLabelsLoaded(personLabelSelectActivity, (List) data);
            return;
        }
        ToastUtils.showShortToast(this.activity, "加载标签失败!");
    }
}
