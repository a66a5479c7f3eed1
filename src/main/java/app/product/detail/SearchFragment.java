/*
 * A product search list. Submitting the search box stores the keyword and calls doSearch, which
 * refreshes the list. The SearchLoader from createPresenter then queries ProductSearchRepository
 * and passes the results through showResults to showProducts, which builds spacer, product and
 * divider items for onDataLoaded. A failed first page returns through loadMore to the failure
 * view. Tapping a product opens its detail screen. findViewCacheById memoises view lookups until
 * onDestroyView clears them.
 */
package app.product.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.product.activity.ProductDetailActivity;
import com.android.tbding.module.product.model.ProductModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lifecycle.BaseFragment;
import app.lifecycle.BaseRecyclerAdapter;
import app.lifecycle.OnItemActionListener;
import app.lifecycle.Typed;
import app.product.item.DividerItem;
import app.product.item.SpacerItem;
import app.product.item.ProductItem;
import app.product.list.click.ProductAdapter;
import app.product.presenter.ProductSearchRepository;

public final class SearchFragment extends BaseListFragment implements ProductAdapter.OnProductClickListener {

  /**
   * newInstance sets no arguments and keyword starts null. Until a search is submitted,
   * SearchLoader only finishes the refresh and sends no request.
   */
  public static final Factory factory = new Factory();

  public EditText searchInput;
  /**
   * Set only through setKeyword by SearchEditorActionListener; a null or empty value makes
   * SearchLoader skip the request.
   */
  public String keyword;
  public HashMap viewCache;

  public final ProductSearchRepository repository = new ProductSearchRepository();

  public static final void doSearch(SearchFragment fragment) {
    fragment.refresh();
  }

  public static final void setKeyword(SearchFragment fragment, String keyword) {
    fragment.keyword = keyword;
  }

  public static final void showResults(SearchFragment fragment, List list) {
    fragment.showProducts(list);
  }

  public static final String getKeyword(SearchFragment fragment) {
    return fragment.keyword;
  }

  public static final ProductSearchRepository getRepository(SearchFragment fragment) {
    return fragment.repository;
  }

  /**
   * Shows the failure view; SearchErrorConsumer calls this only when the failed request had start
   * 0.
   */
  public static final void loadMore(SearchFragment fragment) {
    fragment.showFailureView();
  }

  public void clearViewCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public BaseFragment replaceChildFragment(androidx.fragment.app.Fragment fragment, int containerId) {
    // The containerId argument is not used: every child fragment goes into R.id.replace_view, and
    // this fragment is returned.
    super.replaceChildFragment(fragment, R.id.replace_view);
    return this;
  }

  @Override
  public void onProductClick(Long productId) {
    // productId can be null when the clicked row has no product; it is passed on unchanged.
    ProductDetailActivity.ProductDetailLauncher.launch(getContext(), productId);
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_search_product_list;
  }

  @Override
  public void initContent(LayoutInflater inflater) {
    // Page 0 is requested by BaseListFragment.onViewCreated.
  }

  /**
   * A cached hit is returned first. With no cached view and no root view, null is returned and
   * nothing is cached. Otherwise the findViewById result is stored, including null for an absent
   * id, and a cached null misses again on the next call.
   */
  public View findViewCacheById(int i) {
    View view;
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    HashMap hashMap = this.viewCache;
    View view2 = hashMap != null ? (View) hashMap.get(Integer.valueOf(i)) : null;
    if (view2 != null || (view = getView()) == null) {
      return view2;
    }
    View viewFindViewById = view.findViewById(i);
    HashMap hashMap2 = this.viewCache;
    if (hashMap2 != null) {
      hashMap2.put(Integer.valueOf(i), viewFindViewById);
    }
    return viewFindViewById;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // et_search is null-checked, but tv_cancel is used directly, so the layout must contain
    // tv_cancel or the cancel line throws.
    this.searchInput = (EditText) view.findViewById(R.id.et_search);
    EditText editText = this.searchInput;
    if (editText != null) {
      editText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }
    ((TextView) findViewCacheById(R.id.tv_cancel)).setOnClickListener(new CancelClickListener(this));
    EditText editText2 = this.searchInput;
    if (editText2 != null) {
      editText2.requestFocus();
    }
  }

  @Override
  public BaseRecyclerAdapter<Typed> createAdapter() {
    return new ProductAdapter(this);
  }

  @Override
  public OnItemActionListener createPresenter() {
    return new SearchLoader(this);
  }

  public static final class Factory {
    public Factory() {
    }

    public final SearchFragment newInstance() {
      return new SearchFragment();
    }
  }

  public final void showProducts(List<ProductModel> productList) {
    ArrayList arrayList = new ArrayList();
    // A SpacerItem leads the list only when products came back. A null or empty list yields no
    // items.
    if (productList != null && !productList.isEmpty()) {
      arrayList.add(new SpacerItem());
    }
    if (productList == null) {
      productList = new ArrayList<>();
    }
    for (ProductModel productModel : productList) {
      ProductItem productItem = new ProductItem();
      productItem.setProduct(productModel);
      arrayList.add(productItem);
      // Each product is followed by a DividerItem; for example, 2 products give 1 + 4 = 5 items.
      arrayList.add(new DividerItem());
    }
    onDataLoaded((List) arrayList);
  }
}
