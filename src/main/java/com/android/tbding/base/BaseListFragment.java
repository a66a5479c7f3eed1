/*
 * Base for paged list screens. It builds the adapter, layout manager and presenter from subclass
 * hooks, asks the presenter for a page of pageSize items, and merges each loaded page into the
 * adapter through onDataLoaded. The page field is the only paging state: it advances after a full
 * page, stays put after a short page, and returns to 0 on reload and on any empty result. Refresh
 * and load-more gestures go to a ListRefreshListener built with this fragment. The empty, failure
 * and hide-all state views each also stop the refresh layout's spinners.
 */
package com.android.tbding.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.tbding.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.lifecycle.BaseFragment;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.ListRefreshListener;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;
import app.common.util.AppUtils;

import java.util.List;

public abstract class BaseListFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public BaseRecyclerAdapter<Typed> adapter;
    public OnItemActionListener presenter;

    public int page = 0;
    public int pageSize = 10;

    public int getPage() {
        return page;
    }

    @Override
    public final void onInflateContent(LayoutInflater inflater) {
        inflateContentLayout(getLayoutId());
        setupViews();
        initContent(inflater);
    }

    public abstract void initContent(LayoutInflater inflater);

    public abstract OnItemActionListener createPresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // presenter is null when there was no network at setup time, and the first load then waits
        // for reload.
        if (presenter != null) {
            presenter.onItemAction(page, pageSize);
        }

        mRefreshLayout.setOnMultiPurposeListener(new ListRefreshListener(BaseListFragment.this));
    }

    /**
     * Resets page to 0 before triggering auto-refresh, so a load that reads getPage starts at the
     * first page. It does nothing before the views are bound.
     */
    public void refresh() {
        if (mRefreshLayout != null) {
            page = 0;
            mRefreshLayout.autoRefresh();
        }
    }

    public abstract BaseRecyclerAdapter<Typed> createAdapter();

    public int getLayoutId() {
        return R.layout.layout_base_list;
    }

    public BaseRecyclerAdapter<Typed> getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Worked example with pageSize 10: 10 items are appended and page moves from 0 to 1. 4 items
     * are appended, page stays, and the list is marked as having no more data. 0 items on page 0
     * clear the list and show the empty view.
     */
    public void onDataLoaded(List<Typed> data) {
        if (adapter == null) {
            return;
        }

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (data != null && !data.isEmpty()) {
            // A first-page result replaces the old items instead of being added after them.
            List<Typed> items = adapter.getItems();
            if (page == 0 && !items.isEmpty()) {
                adapter.clear();
            }

            hideAllStates();
            if (data.size() < pageSize) {
                items.addAll(data);
                adapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                items.addAll(data);
                adapter.notifyDataSetChanged();

                // 当前页加载成功，下次加载下一页
                page = page + 1;
            }
        } else {
            // An empty result after earlier pages marks the list as finished, while an empty first
            // page shows the empty view.
            if (!adapter.getItems().isEmpty()) {
                if (page == 0 && !adapter.getItems().isEmpty()) {
                    //没数据了，而且是刷新，因此清空一下数据
                    adapter.clear();
                    // 第一页加载无任何数据, 显示空view
                    showEmptyView();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // 第一页加载无任何数据, 显示空view
                showEmptyView();
            }

            //置第一页“重试”
            page = 0;
        }
    }

    /**
     * 展示空view
     */
    @Override
    public void showEmptyView() {
        super.showEmptyView();

        // 修改 layout 状态
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 展示失败view
     */
    @Override
    public void showFailureView() {
        super.showFailureView();

        // 修改 layout 状态
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 隐藏所有状态View
     */
    @Override
    public void hideAllStates() {
        super.hideAllStates();

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public final void setupViews() {
        adapter = createAdapter();
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(adapter);

        // Without a network the presenter is not created and the failure view is shown; reload
        // creates the presenter later.
        if (!AppUtils.isNetworkConnected(getContext())) {
            showFailureView();
        } else {
            presenter = createPresenter();
        }
    }

    /**
     * Empties the adapter's list without notifying the adapter, so the visible rows change only
     * after a later notify.
     */
    public void clearData() {
        adapter.getItems().clear();
    }

    /**
     * Re-enables load-more, then after 500 ms creates the presenter if it is missing and requests
     * page 0. createPresenter may still return null, hence the second check.
     */
    public void reload() {
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.getLayout().postDelayed(() -> {
            if (presenter == null) {
                presenter = createPresenter();
            }
            if (presenter != null) {
                page = 0;
                presenter.onItemAction(page, pageSize);
            }
        }, 500);
    }
}
