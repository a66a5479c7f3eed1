/*
 * RxJava observer for the sale order list request of an OrderListFragment. Success turns the
 * returned orders into entries titled with the second order title and hands them to
 * showSaleOrders. Another code shows the server message and passes the code to the host activity,
 * and a stream error shows the failure view. Nothing is done on subscribe or completion, so the
 * Disposable is not kept.
 */
package app.homepage;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.mine.model.OrderDetailModel;
import com.android.tbding.module.mine.model.OrderResponse;

import app.common.util.ToastUtils;
import app.lifecycle.BaseActivity;
import app.lifecycle.Typed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取第二类标题下的订单列表响应
 */
public class SaleOrderQueryCallback implements Observer<Response<OrderResponse>> {

    /**
     * Fragment that shows the sale orders or the failure view; its activity receives non-zero
     * codes.
     */
    public final OrderListFragment owner;


    public SaleOrderQueryCallback(OrderListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<OrderResponse> response) {
        // Code 0 is success, and the data object is then read without a null check.
        if (response.getCode() == 0) {
            OrderResponse orderResp = response.getData();

            List<OrderDetailModel> orders = orderResp.getOrders();
            // A null order list leaves the displayed page unchanged.
            if (orders == null) {
                return;
            }

            // The list holds Typed entries; each OrderDetailModel is added as one, in the order
            // received.
            List<Typed> list = new ArrayList<>();
            for (OrderDetailModel model : orders) {
                // These orders come from the sale order endpoint and are stamped with the second
                // title, matching the branch in createPresenter that requested them.
                model.setTitle(MyOrderActivity.TITLES[1]);
                list.add(model);
            }

            // Unlike the buy callback, this goes to showSaleOrders; an empty orders list arrives
            // as an empty list, and three orders give three entries titled TITLES[1].
            OrderListFragment.showSaleOrders(owner, list);

        } else {
            // Failure path: a toast with the server message, then the code goes to the host
            // activity. The fragment must be attached to a BaseActivity, or the cast or
            // getActivity() fails.
            String msg = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getAppContext(), msg);
            ((BaseActivity) owner.getActivity()).handleResultCode(response.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.showFailureView();
    }

    @Override
    public void onComplete() {

    }
}
