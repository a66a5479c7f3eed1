/*
 * RxJava error callback for a comment page request. Any Throwable shows the comment fragment's
 * failure view through CommentListFragment.loadMore, whatever page failed.
 */
package app.product.detail;

import io.reactivex.functions.Consumer;

public final class CommentErrorConsumer<T> implements Consumer<Throwable> {
  public final CommentLoader loader;

  public CommentErrorConsumer(CommentLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void accept(Throwable it) {
    CommentListFragment.loadMore(loader.fragment);
  }
}
