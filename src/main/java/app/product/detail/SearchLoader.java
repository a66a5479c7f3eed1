package app.product.detail;

import android.text.TextUtils;

import app.lifecycle.OnItemActionListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SearchLoader implements OnItemActionListener {
  public final SearchFragment fragment;

  public SearchLoader(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemAction(int start, int pageSize) {
    // A null or empty keyword sends no request and only calls finishRefresh() on the refresh layout.
    if (!TextUtils.isEmpty(SearchFragment.getKeyword(fragment))) {
      // The request is bound to the fragment's lifecycle. start goes to the error consumer so it
      // can tell a first page from later ones.
      SearchFragment.getRepository(fragment)
              .searchProducts(SearchFragment.getKeyword(fragment), start, pageSize)
              .compose(fragment.bindToLifecycle())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new SearchSuccessConsumer(this), new SearchErrorConsumer(this, start));
    } else {
      fragment.getRefreshLayout().finishRefresh();
    }
  }
}
