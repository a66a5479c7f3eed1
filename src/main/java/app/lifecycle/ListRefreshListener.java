package app.lifecycle;

import com.android.tbding.base.BaseListFragment;

import f.n.a.a.a.i_2;
import f.n.a.a.b.b_2;
import f.n.a.a.g.g_2;

public class ListRefreshListener extends g_2 {


    public final BaseListFragment fragment;

    public ListRefreshListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(i_2 refreshLayout) {
        super.a(refreshLayout);
        // Does nothing while a refresh is running; otherwise it loads the current page value after
        // 1000 ms.
        if (fragment.mRefreshLayout.getState() == b_2.Refreshing) {
            return;
        }
        fragment.mRefreshLayout.getLayout().postDelayed(
                () -> {
                    // The presenter is checked again when the delayed task runs, since it may be
                    // null by then.
                    if (BaseListFragment.getPresenter(fragment) != null) {
                        BaseListFragment.getPresenter(fragment).loadPage(BaseListFragment.getPage(fragment),BaseListFragment.getPageSize(fragment));
                    }
                }
                , 1000);
    }

    @Override
    public void b(i_2 refreshLayout) {
        super.b(refreshLayout);
        fragment.mRefreshLayout.b();
        fragment.reload();
    }
}
