/*
 * Reports whether posting an order comment worked as 0 or -1 to the ResultCallback; the String
 * body is not read.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.base.net.Response;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CommentOrderCallback implements Observer<Response<String>> {

    public final OrderHttpUtil.ResultCallback callback;

    public CommentOrderCallback(OrderHttpUtil.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<String> response) {
        if (response.getCode() == 0) {
            Log.d(OrderHttpUtil.TAG, "评论订单成功。");
            callback.onResult(0);
        } else {
            // Both a non-zero code and onError report -1, so the caller gets an answer on every
            // path; failures are logged at error level with the server message rather than
            // toasted.
            callback.onResult(-1);
            String msg = response.getMsg();
            Log.e(OrderHttpUtil.TAG, "评论订单失败。原因：" + msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onResult(-1);
    }

    @Override
    public void onComplete() {

    }
}
