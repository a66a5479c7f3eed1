/*
 * Passes the List of PostType from a reply with code 0 to
 * ProductHttpUtil.PostTypeCallback.onPostTypes, and shows the server's message as a short toast
 * for any other code. A request that fails outright goes to the empty onError, so neither the
 * callback nor a toast follows.
 */
package app.mine.callback2;

import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.PostType;
import com.android.tbding.module.mine.net.ProductHttpUtil;

import java.util.List;

import app.common.util.ToastUtils;

public final class PostTypeObserver implements io.reactivex.Observer<Response<List<PostType>>> {

    public final ProductHttpUtil.PostTypeCallback callback;

    public PostTypeObserver(ProductHttpUtil.PostTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Response<List<PostType>> resp) {
        // The list is forwarded as is, so a null or empty list from the server reaches onPostTypes
        // unchanged.
        if (resp.getCode() == 0) {
            Log.d(ProductHttpUtil.getTag(), "查询职位类型列表成功。");
            List<PostType> posts = resp.getData();
            callback.onPostTypes(posts);
        } else {
            String toast = resp.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), toast);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
