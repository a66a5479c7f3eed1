/*
 * Connects a refresh layout's gestures to a list fragment. Pull to refresh reloads the list, and
 * load-more asks the presenter for the next page after a delay.
 */
package app.lifecycle;

import com.android.tbding.base.BaseListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class ListRefreshListener extends SimpleMultiPurposeListener {


    public final BaseListFragment fragment;

    public ListRefreshListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more is dropped while a refresh is running.
        if (fragment.mRefreshLayout.getState() == RefreshState.Refreshing) {
            return;
        }
        // page and pageSize are read when the delayed task runs one second later, not when it is
        // scheduled; a null presenter skips the call.
        fragment.mRefreshLayout.getLayout().postDelayed(
                () -> {
                    if (fragment.presenter != null) {
                        fragment.presenter.onItemAction(fragment.page, fragment.pageSize);
                    }
                }
                , 1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Ends any pending load-more before reloading.
        fragment.mRefreshLayout.finishLoadMore();
        fragment.reload();
    }
}
