/*
 * Shows the current user's products in a paged list and reloads the list whenever a ProductInfo is
 * posted on the EventBus. The presenter passes each page request to
 * ProductHttpUtil.getUserProducts with this fragment as the callback. onProducts wraps the
 * returned products as Typed rows for the base list. The EventBus registration made in initContent
 * is undone in onDestroy.
 */
package app.homepage;

import android.view.LayoutInflater;

import com.android.tbding.R;
import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.mine.model.ProductInfo;
import com.android.tbding.module.mine.net.ProductHttpUtil;

import app.common.util.AccountUtils;
import app.home.adapter.ProductAdapter;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品列表
 */
public class ProductListFragment extends BaseListFragment implements ProductHttpUtil.ProductListCallback {
    public ProductListFragment() {
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public synchronized void Event(ProductInfo event) {
        // Any posted ProductInfo triggers a full reload, and the event's content is not read.
        this.reload();
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        this.clearData();
        this.setContentBackgroundColor(R.color.white);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onProducts(List<ProductInfo> products) {
        // A null result is ignored, so the list stays as it was.
        if (products != null) {
            List<Typed> list = new ArrayList<>();

            for (ProductInfo product : products) {
                list.add(product);
            }

            onDataLoaded(list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BaseRecyclerAdapter<Typed> createAdapter() {
        return new ProductAdapter(this.getFragmentManager());
    }

    @Override
    public OnItemActionListener createPresenter() {
        // The arguments are passed to getUserProducts with size before page, the reverse of the
        // presenter's own (page, size) order.
        return (page, size) -> ProductHttpUtil.getUserProducts(AccountUtils.getUserInfo().getId(), size, page, this);
    }
}
