/*
 * A paged list of a product's comments. createPresenter supplies a CommentLoader, which fetches
 * pages for productId from the CommentRepository held in the adapter field. Successful pages reach
 * showComments, which builds divider and comment items for onDataLoaded. Failures come back
 * through the static reload and loadMore helpers to the empty or failure view. productId is read
 * in onCreate, which runs before onViewCreated requests page 0.
 */
package app.product.detail;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.product.model.CommentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;
import app.product.item.CommentItem;
import app.product.item.DividerItem;
import app.product.list.click.CommentAdapter;
import app.product.presenter.CommentRepository;

public final class CommentListFragment extends BaseListFragment {

  public static final Factory factory = new Factory();

  public CommentRepository adapter = new CommentRepository();

  public Long productId;

  public HashMap viewCache;

  public static final CommentRepository getAdapter(CommentListFragment fragment) {
    return fragment.adapter;
  }

  /**
   * Shows the empty view; CommentResponseConsumer calls this when page 0 comes back null or with a
   * nonzero code.
   */
  public static final void reload(CommentListFragment fragment) {
    fragment.showEmptyView();
  }

  /**
   * Shows the failure view; CommentErrorConsumer calls this for every request error, on any page.
   */
  public static final void loadMore(CommentListFragment fragment) {
    fragment.showFailureView();
  }

  public void clearViewCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  public final Long getProductId() {
    return this.productId;
  }

  @Override
  public void initContent(LayoutInflater inflater) {
    // Page 0 is requested by BaseListFragment.onViewCreated.
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // With arguments present but no product_id key, the id becomes -1. With no arguments at all it
    // stays null. Either value is passed unchanged to fetchComments.
    this.productId = arguments != null ? Long.valueOf(arguments.getLong("product_id", -1L)) : null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  @Override
  public BaseRecyclerAdapter<Typed> createAdapter() {
    return new CommentAdapter();
  }

  @Override
  public OnItemActionListener createPresenter() {
    return new CommentLoader(this);
  }

  public static final class Factory {
    public Factory() {
    }

    /**
     * The bundle becomes the fragment arguments that onCreate reads product_id from; a null bundle
     * leaves productId null.
     */
    public final CommentListFragment newInstance(Bundle bundle) {
      CommentListFragment commentListFragment = new CommentListFragment();
      commentListFragment.setArguments(bundle);
      return commentListFragment;
    }
  }

  public final void showComments(List<CommentModel> comments) {
    // A null list is treated as empty, so onDataLoaded receives an empty list instead of null.
    if (comments == null) {
      comments = new ArrayList<>();
    }
    ArrayList arrayList = new ArrayList();
    for (CommentModel commentModel : comments) {
      CommentItem commentItem = new CommentItem();
      commentItem.setComment(commentModel);
      // Each comment is preceded by a DividerItem, so n comments give 2n items; for example, 3
      // comments give 6.
      arrayList.add(new DividerItem());
      arrayList.add(commentItem);
    }
    onDataLoaded((List) arrayList);
  }
}
