package app.product.detail;

import io.reactivex.functions.Consumer;

public final class SearchErrorConsumer<T> implements Consumer<Throwable> {
  public final SearchLoader loader;
  /**
   * mode is the page start passed by SearchLoader. A value of 0 shows the error state; any other
   * value calls finishLoadMore() and finishLoadMoreWithNoMoreData() on the refresh layout.
   */
  public final int mode;

  public SearchErrorConsumer(SearchLoader loader, int i) {
    this.loader = loader;
    this.mode = i;
  }

  @Override
  public final void accept(Throwable it) {
    if (mode == 0) {
      SearchFragment.loadMore(loader.fragment);
    } else {
      loader.fragment.getRefreshLayout().finishLoadMore();
      loader.fragment.getRefreshLayout().finishLoadMoreWithNoMoreData();
    }
  }
}
