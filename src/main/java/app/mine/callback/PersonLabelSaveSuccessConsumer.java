/*
 * Success path of the label save request. It always dismisses the loading dialog. Code 0 returns
 * the selection to the caller and closes the picker. Any other code keeps the picker open with a
 * fixed failure toast.
 */
package app.mine.callback;

import android.app.Activity;
import android.content.Intent;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.activity.PersonLabelSelectActivity;

import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class PersonLabelSaveSuccessConsumer<T> implements Consumer<Response<Object>> {
    public final PersonLabelSelectActivity activity;

    public PersonLabelSaveSuccessConsumer(PersonLabelSelectActivity personLabelSelectActivity) {
        this.activity = personLabelSelectActivity;
    }

    @Override
    public final void accept(Response<Object> it) {
        LoadingDialog.dismissLoading();
        // On code 0 the current selection is returned under "person_label_select" with RESULT_OK,
        // and the screen closes.
        if (it.getCode() == 0) {
            ToastUtils.showShortToast(this.activity, "更新完成");
            Intent intent = new Intent();
            // getSelectedLabels must return a type an Intent extra accepts, and the caller reads
            // it under this same key.
            intent.putExtra("person_label_select", this.activity.getSelectedLabels());
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }
        // A non-zero code shows the same fixed text as the network error path, not
        // response.getMsg().
        ToastUtils.showShortToast(this.activity, "更新失败");
    }
}
