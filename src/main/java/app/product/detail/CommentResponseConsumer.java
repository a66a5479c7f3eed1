package app.product.detail;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.product.model.CommentRespModel;

import io.reactivex.functions.Consumer;

/**
 * Handles a fetched comment page: success fills the list, and failure depends on the current page.
 */
public final class CommentResponseConsumer<T> implements Consumer<Response<CommentRespModel>> {
  public final CommentLoader loader;

  public CommentResponseConsumer(CommentLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void accept(Response<CommentRespModel> response) {
    // A null response or a nonzero code is a failure. Page 0 shows the empty state; later pages
    // only call finishLoadMore() on the refresh layout.
    if (response == null || response.getCode() != 0) {
      if (loader.fragment.getPage() == 0) {
        CommentListFragment.reload(loader.fragment);
      } else {
        loader.fragment.getRefreshLayout().finishLoadMore();
      }
    } else {
      CommentListFragment fragment = loader.fragment;
      CommentRespModel data = response.getData();
      // Missing data passes null, which showComments turns into an empty list.
      fragment.showComments(data != null ? data.getComments() : null);
    }
  }
}
