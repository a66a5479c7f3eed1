/*
 * RxJava observer for the buy order list request of an OrderListFragment. A success response
 * becomes a list of orders, each titled with the first order title, which goes to showBuyOrders.
 * Any other code shows the server message and goes to the host activity, and a stream error shows
 * the fragment's failure view. onSubscribe and onComplete do nothing, so all handling happens in
 * onNext and onError.
 */
package app.homepage;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.mine.model.OrderDetailModel;
import com.android.tbding.module.mine.model.OrderResponse;

import app.common.util.ToastUtils;
import app.lifecycle.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取订单列表响应
 */
public class BuyOrderQueryCallback implements Observer<Response<OrderResponse>> {

    /**
     * Fragment that receives the orders or the failure view, and whose activity handles non-zero
     * codes.
     */
    public final OrderListFragment owner;


    public BuyOrderQueryCallback(OrderListFragment fragment) {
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

            // OrderDetailModel entries go into a list of Typed, the element type showBuyOrders
            // takes, in the order received.
            List<app.lifecycle.Typed> list = new ArrayList<>();
            for (OrderDetailModel model : orders) {
                // Every order from this endpoint is stamped with the first title. The title later
                // passed to the detail screen comes from the fragment, not the model.
                model.setTitle(MyOrderActivity.TITLES[0]);
                list.add(model);
            }

            // An empty orders list still reaches the fragment as an empty list; three orders give
            // three entries, all titled TITLES[0].
            OrderListFragment.showBuyOrders(owner, list);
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
