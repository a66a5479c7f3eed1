/*
 * Success path of the intro save request. The loading dialog is always dismissed first. On code 0
 * it toasts, returns the edited text to the caller with RESULT_OK and closes the editor. Any other
 * code toasts the server message and keeps the screen open so the user can retry.
 */
package app.mine.callback;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.activity.PersonIntroEditActivity;

import app.common.util.LoadingDialog;
import app.common.util.ToastUtils;
import com.android.tbding.R;

import io.reactivex.functions.Consumer;

public final class PersonIntroSaveSuccessConsumer<T> implements Consumer<Response<Object>> {
    public final PersonIntroEditActivity activity;

    public PersonIntroSaveSuccessConsumer(PersonIntroEditActivity personIntroEditActivity) {
        this.activity = personIntroEditActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Response<Object> response) {
        LoadingDialog.dismissLoading();
        if (response.getCode() == 0) {
            ToastUtils.showShortToast(this.activity, "修改完成");
            Intent intent = new Intent();
            // et_content must be in this activity's layout, or the cast result is null and reading
            // its text throws.
            EditText et_content = (EditText) this.activity.findCachedView(R.id.et_content);
            // The result carries the field's text as it is when the response arrives. With
            // RESULT_OK the caller treats it as a completed edit.
            intent.putExtra("intro_content_result", et_content.getText().toString());
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            // The return skips the failure toast below on success.
            return;
        }
        ToastUtils.showShortToast(this.activity, response.getMsg());
    }
}
