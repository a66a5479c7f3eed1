/*
 * Requests one page of comments for the fragment's productId from the repository. Work runs on the
 * io scheduler, results arrive on the main thread, and the stream is bound to the fragment's
 * lifecycle. Responses go to CommentResponseConsumer and errors to CommentErrorConsumer; both
 * reach the fragment through this loader.
 */
package app.product.detail;

import app.lifecycle.OnItemActionListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CommentLoader implements OnItemActionListener {
  public final CommentListFragment fragment;

  public CommentLoader(CommentListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemAction(int start, int pageSize) {
    CommentListFragment.getAdapter(fragment)
            .fetchComments(fragment.getProductId(), start, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(fragment.bindToLifecycle())
            .subscribe(new CommentResponseConsumer(this), new CommentErrorConsumer(this));
  }
}
