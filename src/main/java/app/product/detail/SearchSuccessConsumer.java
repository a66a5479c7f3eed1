package app.product.detail;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.ProductRespModel;

import io.reactivex.functions.Consumer;

public final class SearchSuccessConsumer<T> implements Consumer<Response<ProductRespModel>> {
  public final SearchLoader loader;

  public SearchSuccessConsumer(SearchLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void accept(Response<ProductRespModel> it) {
    // When products are null, the list is left as it is and finishLoadMore() and
    // finishLoadMoreWithNoMoreData() are called on the refresh layout.
    if (it.getData().getProducts() != null) {
      SearchFragment.showResults(loader.fragment, it.getData().getProducts());
    } else {
      loader.fragment.getRefreshLayout().finishLoadMore();
      loader.fragment.getRefreshLayout().finishLoadMoreWithNoMoreData();
    }
  }
}
